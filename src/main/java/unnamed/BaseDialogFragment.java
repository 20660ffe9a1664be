package unnamed;

import android.app.DialogFragment;

/**
 * The platform DialogFragment, shown through a SupportFragmentManager.
 */
public class BaseDialogFragment extends DialogFragment {
    public void show(SupportFragmentManager manager, String tag) {
        // Shows through the platform FragmentManager that the SupportFragmentManager holds.
        show(manager.fragmentManager, tag);
    }
}
