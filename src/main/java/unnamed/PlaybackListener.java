package unnamed;

/**
 * Told when the ad's page is ready and when the page loads a URL.
 */
public interface PlaybackListener {
    /**
     * Takes no arguments, so the listener must already hold what it needs.
     */
    void onReady();

    /**
     * Returns true when the URL was handled here and must not be loaded.
     */
    boolean onUrlLoaded(String url);
}
