/*
 * Click listener that brings the player's black overlay to the front of its siblings, then
 * restarts the video through replay.
 */
package unnamed;

import android.view.View;

final class ControlsClickListener implements View.OnClickListener {
    private VideoAdView player;

    ControlsClickListener(VideoAdView videoAdView) {
        player = videoAdView;
    }

    @Override
    public final void onClick(View v) {
        player.blackOverlay.bringToFront();
        player.replay();
    }
}
