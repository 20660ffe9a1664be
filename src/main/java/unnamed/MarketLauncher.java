/*
 * Runs as an AsyncTask: doInBackground follows Location headers off the UI thread, and
 * onPostExecute chooses the route on the UI thread. A store address goes to handleResult, which
 * posts OpenMarketRunnable and then runs the callback; any other final address is handed to
 * PostUrlRunnable.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import com.revmob.FullscreenActivity;

/**
 * Follows an ad's click-through redirects to the store address and opens it. Any other address
 * is loaded first, and the page it ends on is opened. The callback runs once it is open.
 */
final class MarketLauncher extends AsyncTask<Void, Void, String> {
    final FullscreenActivity activity;
    private ActionCallback callback;
    private String clickUrl;

    MarketLauncher(FullscreenActivity activity, WebAdView endCardView, VideoAdView videoView,
            ActionCallback callback, String adId) {
        this.activity = activity;
        this.callback = callback;
        this.clickUrl = adId;
    }

    private static boolean isMarketUrl(String url) {
        // True for the market scheme or for any address containing the Play store web path.
        return url.startsWith("market://") || url.contains("play.google.com/store");
    }

    @Override
    protected String doInBackground(Void... params) {
        String url = clickUrl;
        try {
            // Each pass makes one hop, and the loop ends as soon as the current address is a store
            // address.
            while (!isMarketUrl(url)) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Redirects are turned off so that each hop's Location can be checked; a response
                // without Location ends the walk at that address.
                connection.setInstanceFollowRedirects(false);
                String location = connection.getHeaderField("Location");
                connection.disconnect();
                if (location == null) {
                    break;
                }
                url = location;
            }
        } catch (IOException e) {
            RevMobLog.warn("Could not follow the click: " + url, e);
        }
        return url;
    }

    @Override
    protected void onPostExecute(String url) {
        if (isMarketUrl(url)) {
            handleResult(url);
        } else {
            activity.runOnUiThread(new PostUrlRunnable(this, url));
        }
    }

    void handleResult(String url) {
        activity.runOnUiThread(new OpenMarketRunnable(this, url));
        callback.onAction();
    }
}
