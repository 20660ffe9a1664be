package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.startapp.android.publish.Banner;
import com.startapp.android.publish.StartAppAd;

/**
 * The ad and store calls the screens share: the banner for their admobAD slot, an interstitial
 * prepared when the screen is created and shown on the way to the next screen, the store page of
 * this app and the ad SDK's more-apps offer.
 */
public class AdHelper {

    private StartAppAd interstitial;

    /** Returns the layout holding the banner, for the screen's admobAD slot. */
    public LinearLayout createBannerView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.addView(new Banner(context), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * initScreenAds and initContentAds only prepare the interstitial, exactly as initExitAds does.
     */
    public void initScreenAds(Activity activity) {
        initExitAds(activity);
    }

    public void initContentAds(Activity activity) {
        initExitAds(activity);
    }

    /** Prepares the interstitial that the show calls show. */
    public void initExitAds(Context context) {
        // Each call replaces any earlier interstitial with a new one that starts loading.
        interstitial = new StartAppAd(context);
        interstitial.loadAd();
    }

    /**
     * One of the init calls must run first, since interstitial is null until then.
     */
    public void showNextAd(Context context) {
        interstitial.showAd();
    }

    public void showPreviewAd(Activity activity) {
        interstitial.showAd();
    }

    /** Opens this app's page in the store. */
    public void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public void showMoreApps(Activity activity) {
        // Uses a new StartAppAd each time, separate from the prepared interstitial.
        new StartAppAd(activity).showMoreApps();
    }
}
