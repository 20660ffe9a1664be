package unnamed;

/**
 * Receives the result of a call that is no longer tracked.
 */
public interface StatusCallback {

    /**
     * Gets the finished call's result after tracking has stopped.
     */
    void onStatus(Result result);
}
