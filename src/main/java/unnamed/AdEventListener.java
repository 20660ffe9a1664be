package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands an ad page's URL loads and the end of its loading to a PlaybackListener, and a failed load
 * to the error callback. Either may be null, then that event is left to the WebView.
 */
public class AdEventListener extends WebViewClient {
    private PlaybackListener listener;
    private ActionCallback errorCallback;

    public AdEventListener(PlaybackListener listener, ActionCallback errorCallback) {
        this.listener = listener;
        this.errorCallback = errorCallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True only when a listener exists and claims the URL. Otherwise the WebView loads the URL
        // itself.
        return listener != null && listener.onUrlLoaded(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs for every page that finishes loading, not only the first one.
        if (listener != null) {
            listener.onReady();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only the error callback learns of a failed load. The listener is not told.
        if (errorCallback != null) {
            errorCallback.onAction();
        }
    }
}
