/*
 * Prepared listener that stores the ready MediaPlayer on the player and applies the player's
 * volume. The first time, it starts the video, then starts the countdown label, the timer and the
 * progress updates.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    private VideoAdView player;

    MediaPreparedListener(VideoAdView videoAdView) {
        player = videoAdView;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        player.mediaPlayer = mp;
        mp.setVolume(player.volume, player.volume);
        // The mute button appears only when both the mute and the unmute icons are configured.
        if (player.adConfig.getMuteBitmap() != null && player.adConfig.getUnmuteBitmap() != null) {
            player.muteButton.setVisibility(View.VISIBLE);
        }
        player.videoView.requestFocus();
        // isPlaying keeps the video from starting twice, and the start event is tracked only
        // outside replays.
        if (!player.isPlaying) {
            if (!player.isReplay) {
                player.trackEvent("start");
            }
            player.isPlaying = true;
            player.videoView.start();
        }
        // The label shows whole seconds, for example 15000 minus a 5000 delay shows "10".
        player.labelView.setText(String.format("%02d", (player.startPlayback() - player.activity.getDelay()) / 1000));
        player.timerHandler.postDelayed(player.timerRunnable, 1000L);
        player.progressRunnable.run();
    }
}
