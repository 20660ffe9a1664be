package unnamed;

import android.app.Activity;
import android.preference.PreferenceManager;

/**
 * Records in the app's preferences that the install has been registered on the ad server.
 */
final class InstallTracker {
    private Activity activity;

    InstallTracker(Activity activity) {
        this.activity = activity;
    }

    void register() {
        // commit writes synchronously on the calling thread. The flag is only ever set to true.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("RevMobInstallRegistered", true).commit();
    }
}
