/*
 * Runnable that starts a MarketLauncher task with the handler's activity, end card, video view and
 * ad id, plus a CloseFullscreenListener that finishes the activity when the task calls it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

final class ReportLauncher implements Runnable {
    /**
     * Package-visible so CloseFullscreenListener can reach the activity it finishes.
     */
    final FullscreenHandler adHandler;

    ReportLauncher(FullscreenHandler handler) {
        adHandler = handler;
    }

    @Override
    public final void run() {
        MarketLauncher launcher = new MarketLauncher(adHandler.activity, adHandler.activity.endCardView,
                adHandler.activity.videoView, new CloseFullscreenListener(this), adHandler.adId);
        // Tasks run serially by default from API 11 on, so use the pool explicitly there
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            launcher.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            launcher.execute();
        }
    }
}
