/*
 * Click listener that toggles the player between full and zero volume, swaps the button icon and
 * tracks mute or unmute outside replays. It then applies the volume to the MediaPlayer and saves
 * it in the activity's private preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

final class MuteToggleListener implements View.OnClickListener {
    private VideoAdView player;

    MuteToggleListener(VideoAdView videoAdView) {
        player = videoAdView;
    }

    @Override
    public final void onClick(View v) {
        // Only exactly 1.0 counts as unmuted, so any other stored value, such as 0.5, switches to
        // 1.0.
        if (player.volume == 1.0F) {
            player.volume = 0.0F;
            player.muteButton.setImageBitmap(player.adConfig.getMuteBitmap());
            if (!player.isReplay) {
                player.trackEvent("mute");
            }
        } else {
            player.volume = 1.0F;
            player.muteButton.setImageBitmap(player.adConfig.getUnmuteBitmap());
            if (!player.isReplay) {
                player.trackEvent("unmute");
            }
        }
        // mediaPlayer must already be set, which MediaPreparedListener does when the media is
        // prepared.
        player.mediaPlayer.setVolume(player.volume, player.volume);
        SharedPreferences.Editor edit = player.activity.getPreferences(Activity.MODE_PRIVATE).edit();
        edit.putFloat("RevMobVideoVolume", player.volume);
        // commit writes synchronously, so the volume is saved before onClick returns.
        edit.commit();
    }
}
