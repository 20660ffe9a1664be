/*
 * Completion listener that switches the player to its end card as soon as the media finishes
 * playing.
 */
package unnamed;

import android.media.MediaPlayer;

final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    private VideoAdView player;

    MediaCompletionListener(VideoAdView videoAdView) {
        player = videoAdView;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        player.showEndCard();
    }
}
