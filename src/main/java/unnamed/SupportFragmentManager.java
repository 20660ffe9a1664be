package unnamed;

import android.app.FragmentManager;

/**
 * The fragment manager a BaseDialogFragment is shown through.
 */
public class SupportFragmentManager {
    final FragmentManager fragmentManager;

    public SupportFragmentManager(FragmentManager fragmentManager) {
        // Kept as given; this class adds nothing on top of it.
        this.fragmentManager = fragmentManager;
    }
}
