/*
 * Fullscreen handler that shows the ad once playback reports ready, and sends each loaded URL to
 * the inherited close or click handling according to its ending.
 */
package unnamed;

import com.revmob.FullscreenActivity;

public final class ClickAwareHandler extends FullscreenHandler implements PlaybackListener {
    public ClickAwareHandler(FullscreenActivity activity) {
        super(activity);
    }

    @Override
    public final void onReady() {
        activity.showAd();
    }

    @Override
    public final boolean onUrlLoaded(String url) {
        boolean result;
        // Only the suffix is checked, so "page#close" closes, but "#close?x=1" matches neither and
        // falls through to true.
        if (url.endsWith("#close")) {
            result = handleClose();
        } else if (url.endsWith("#click")) {
            result = handleClick();
        } else {
            result = true;
        }
        return result;
    }
}
