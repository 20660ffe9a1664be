/*
 * Calls postUrl with an empty body on a new StaticImageAdView, whose client sends the finished
 * page's URL back to the MarketLauncher.
 */
package unnamed;

final class PostUrlRunnable implements Runnable {
	final MarketLauncher owner;
	private String url;

	PostUrlRunnable(MarketLauncher marketLauncher, String url) {
		this.owner = marketLauncher;
		this.url = url;
	}

	@Override
	public final void run() {
		new StaticImageAdView(this.owner.activity, new PostResultWebViewClient(this)).postUrl(this.url, "".getBytes());
	}
}
