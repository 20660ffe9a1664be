package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Interface for something that owns an activity.
 */
public interface ActivityHost {
    /**
     * Returns the owned activity.
     * @return The activity.
     */
    public Activity getActivity();
    
    /**
     * Starts the given intent for a result with the given request code.
     */
    public void startActivityForResult(Intent intent, int requestCode);
}
