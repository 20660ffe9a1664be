/*
 * Touch listener that marks the player stopped on every touch. On the first touch only, it tracks
 * a click impression outside replays, reports the two-decimal played fraction to the handler and
 * stops progress updates.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class TouchClickListener implements View.OnTouchListener {
    private boolean clicked;
    private FullscreenHandler handler;
    private VideoAdView player;

    TouchClickListener(VideoAdView videoAdView, FullscreenHandler handler) {
        player = videoAdView;
        this.handler = handler;
        clicked = false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        player.stopped = true;
        if (!clicked) {
            if (!player.isReplay) {
                player.trackImpression("clicks");
            }
            clicked = true;
            String position = String.format("%.2f", player.playedFraction);
            handler.onVideoClick(position);
            player.stopProgress();
        }
        // Always true, because clicked is set on the first call, so every touch event is consumed.
        return clicked;
    }
}
