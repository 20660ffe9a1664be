/*
 * A web view client that calls the FullscreenActivity's onEndPageLoaded each time a page finishes
 * loading; both AdEventListener constructor arguments are null.
 */
package unnamed;

import android.webkit.WebView;

import com.revmob.FullscreenActivity;

public final class FinishOnLoadWebViewClient extends AdEventListener {
	private FullscreenActivity activity;

	public FinishOnLoadWebViewClient(FullscreenActivity activity) {
		super(null, null);
		this.activity = activity;
	}

	public final void onPageFinished(WebView view, String url) {
		this.activity.onEndPageLoaded();
	}
}
