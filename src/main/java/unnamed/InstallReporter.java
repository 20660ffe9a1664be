/*
 * Response callback that calls register on an InstallTracker built from the activity when the
 * server call succeeds; on failure it only logs a warning to check the App ID.
 */
package unnamed;

import android.app.Activity;

public final class InstallReporter extends ResponseCallback {
    private InstallTracker installTracker;

    public InstallReporter(Activity activity) {
        installTracker = new InstallTracker(activity);
    }

    @Override
    public final void onSuccess(String responseBody) {
        installTracker.register();
        RevMobLog.info("Install registered on server");
    }

    @Override
    public final void onFailure(String responseBody) {
        RevMobLog.warn("Install not registered on server. Did you set a valid App ID? If not, collect one at http://adnetwork.example.");
    }
}
