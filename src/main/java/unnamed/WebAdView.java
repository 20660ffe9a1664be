package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * WebView for an ad page, with JavaScript on. Its AdEventListener hands the page's URL loads and
 * its end on.
 */
public class WebAdView extends WebView {
    /**
     * Shows the ad page given as HTML, with relative links taken against baseUrl.
     */
    public WebAdView(Context context, String baseUrl, String data, AdEventListener listener) {
        // Runs first, so JavaScript and the client are in place before the page starts loading.
        this(context, listener);
        // No history URL is given.
        loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", null);
    }

    public WebAdView(Context context, AdEventListener listener) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(listener);
    }
}
