package unnamed;

import android.content.Intent;

/**
 * A fragment that can start an activity for a result, as DialogRedirect needs.
 */
public interface FragmentHost {
    /**
     * The result comes back to the fragment's onActivityResult with the same request code.
     */
    void startActivityForResult(Intent intent, int requestCode);
}
