/*
 * Starts FullscreenActivity from the MarketLauncher's activity with the market address in the
 * "marketURL" extra, using startActivityForResult with request code 0 so the result comes back to
 * that activity.
 */
package unnamed;

import android.content.Intent;

import com.revmob.FullscreenActivity;

final class OpenMarketRunnable implements Runnable {
	private MarketLauncher owner;
	private String marketUrl;

	OpenMarketRunnable(MarketLauncher marketLauncher, String marketUrl) {
		this.owner = marketLauncher;
		this.marketUrl = marketUrl;
	}
	@Override
	public final void run() {
		Intent intent = new Intent(this.owner.activity, FullscreenActivity.class);
		intent.putExtra("marketURL", this.marketUrl);
		this.owner.activity.startActivityForResult(intent, 0);
	}
}
