/*
 * Runnable that calls closeAd on the activity given to its constructor, so closing the ad can be
 * posted to a handler or thread.
 */
package unnamed;

import com.revmob.FullscreenActivity;

public final class ActivityRunnable implements Runnable {
    private FullscreenActivity activity;

    public ActivityRunnable(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.closeAd();
    }
}
