/*
 * When the posted page finishes loading, passes that page's URL to the MarketLauncher's
 * handleResult, which it reaches through the PostUrlRunnable.
 */
package unnamed;

import android.webkit.WebView;

final class PostResultWebViewClient extends AdEventListener {
	private PostUrlRunnable task;

	PostResultWebViewClient(PostUrlRunnable task) {
		super(null, null);
		this.task = task;
	}

	public final void onPageFinished(WebView view, String url) {
		this.task.owner.handleResult(url);
	}
}
