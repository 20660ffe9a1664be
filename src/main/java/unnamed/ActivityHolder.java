package unnamed;

import android.app.Activity;

/**
 * Gives access to the activity of an {@link ActivityHost}.
 */
public class ActivityHolder {
    protected ActivityHost host;
    
    /**
     * Returns the activity of the host.
     * @return The activity of the host.
     */
    public Activity getActivity() {
        // Requires host to be set first; a null host throws NullPointerException.
        return host.getActivity();
    }
}
