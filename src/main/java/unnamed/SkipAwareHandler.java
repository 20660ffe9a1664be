/*
 * Fullscreen handler that shows the ad once playback is ready. A loaded URL ending in close or
 * skip closes the ad; any other URL is loaded in the end card and handled as a click.
 */
package unnamed;

import com.revmob.FullscreenActivity;

public final class SkipAwareHandler extends FullscreenHandler implements PlaybackListener {
    public SkipAwareHandler(FullscreenActivity activity) {
        super(activity);
    }

    @Override
    public final void onReady() {
        activity.showAd();
    }

    @Override
    public final boolean onUrlLoaded(String url) {
        // The close path returns handleClose's result; every other URL returns false.
        boolean result = false;
        if (url.endsWith("#close") || url.endsWith("inneractive-skip")) {
            result = handleClose();
        } else {
            activity.endCardView.loadUrl(url);
            handleClick();
        }
        return result;
    }
}
