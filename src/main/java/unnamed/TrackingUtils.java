package unnamed;

public final class TrackingUtils {

    /**
     * Requests the impression URL with the given user agent, on the calling thread.
     */
    public static void sendImpression(String url, String userAgent) {
        // The request runs on the calling thread, so keep it off the main thread.
        new HttpClient().sendRequest(url, userAgent);
    }

    /**
     * The device's HTTP user agent.
     */
    public static String getUserAgent() {
        // Null where the platform sets no http.agent.
        return System.getProperty("http.agent");
    }
}
