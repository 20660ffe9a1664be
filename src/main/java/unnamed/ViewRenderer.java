/*
 * Builds an ad's view and shows it: render makes a ParallaxImageView from the image provider, adds
 * it to the activity's ad layout, then calls showAd, so the view is in place before the ad is
 * shown.
 */
package unnamed;

import com.revmob.FullscreenActivity;

/**
 * Shows an ad's image in its fullscreen activity.
 */
final class ViewRenderer {
    private AdImageProvider adContent;
    private FullscreenActivity activity;

    ViewRenderer(AdImageProvider adContent, FullscreenActivity activity) {
        this.adContent = adContent;
        this.activity = activity;
    }

    void render() {
        activity.adView = new ParallaxImageView(activity, adContent, new FullscreenHandler(activity), false, 0);
        activity.adLayout.addView(activity.adView);
        activity.showAd();
    }
}
