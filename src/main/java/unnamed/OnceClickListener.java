/*
 * Click listener that acts on the first click only: it tracks a click impression outside replays,
 * jumps to the end card for non-skippable ads and passes the formatted played fraction to the
 * handler.
 */
package unnamed;

import android.view.View;

final class OnceClickListener implements View.OnClickListener {
    private boolean clicked;
    private FullscreenHandler handler;
    private VideoAdView player;

    OnceClickListener(VideoAdView videoAdView, FullscreenHandler handler) {
        player = videoAdView;
        this.handler = handler;
        clicked = false;
    }

    @Override
    public final void onClick(View v) {
        if (!clicked) {
            clicked = true;
            if (!player.isReplay) {
                player.trackImpression("clicks");
            }
            // Two decimals in the default locale, for example 0.4567 gives "0.46".
            String position = String.format("%.2f", player.playedFraction);
            if (player.nonSkippable) {
                player.activity.videoView.showEndCard();
            }
            handler.onVideoClick(position);
        }
    }
}
