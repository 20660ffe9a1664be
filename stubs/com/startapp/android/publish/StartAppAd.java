// Stand-in for the StartApp ad SDK's interstitial ad; not the real library. It serves no ads:
// loadAd marks an ad as ready and the show calls use it up, showing nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        // Ready at once; no request, never fails.
        ready = true;
    }

    /** Returns whether an ad was ready to show. */
    public boolean showAd() {
        boolean shown = ready;
        ready = false;
        return shown;
    }

    /** The more-apps offer; the stand-in has no offers to show. */
    public void showMoreApps() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
