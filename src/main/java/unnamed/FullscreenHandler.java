package unnamed;

import com.revmob.FullscreenActivity;

/**
 * Handles the clicks and close requests of the ad shown in a fullscreen activity.
 */
public class FullscreenHandler {
    final FullscreenActivity activity;
    /**
     * The ad's click-through address, from the activity's "adId" extra.
     */
    final String adId;

    public FullscreenHandler(FullscreenActivity activity) {
        this.activity = activity;
        // Read once, when the handler is made. It is null if the intent has no "adId" extra.
        this.adId = activity.getIntent().getStringExtra("adId");
    }

    /**
     * Reports the click and opens its target through a ReportLauncher; the activity closes once
     * the target is open.
     */
    public boolean handleClick() {
        // runOnUiThread runs the launcher at once when called on the UI thread and posts it
        // otherwise. Either way true is returned.
        activity.runOnUiThread(new ReportLauncher(this));
        return true;
    }

    /**
     * The close runs through runOnUiThread as well. True is returned whether or not it has run
     * yet.
     */
    public boolean handleClose() {
        activity.runOnUiThread(new ActivityRunnable(activity));
        return true;
    }

    /**
     * A click on the video at the given played fraction, such as "0.50".
     */
    public void onVideoClick(String position) {
        RevMobLog.verbose("Video clicked at " + position);
        handleClick();
    }
}
