package unnamed;

/**
 * Runnable wrapper so VideoAdView.updateProgress can be scheduled or posted.
 */
final class PlaybackRunnable implements Runnable {
    private VideoAdView player;

    PlaybackRunnable(VideoAdView playerRef) {
        player = playerRef;
    }

    @Override
    public final void run() {
        VideoAdView.updateProgress(player);
    }
}
