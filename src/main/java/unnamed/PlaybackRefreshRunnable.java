/*
 * Runnable that first stops the player's progress updates, then runs its video-complete handling.
 */
package unnamed;

final class PlaybackRefreshRunnable implements Runnable {
    private VideoAdView player;

    PlaybackRefreshRunnable(VideoAdView playerRef) {
        player = playerRef;
    }

    @Override
    public final void run() {
        player.stopProgress();
        player.onVideoComplete();
    }
}
