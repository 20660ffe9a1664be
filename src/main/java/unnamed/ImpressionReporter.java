/*
 * Response callback that, on success, sends the impression to the stored URL with the stored user
 * agent and logs it; on failure it only logs a warning.
 */
package unnamed;

public final class ImpressionReporter extends ResponseCallback {
    private String impressionUrl;
    private String userAgent;

    public ImpressionReporter(String impressionUrl, String userAgent) {
        this.impressionUrl = impressionUrl;
        this.userAgent = userAgent;
    }

    @Override
    public final void onSuccess(String responseBody) {
        TrackingUtils.sendImpression(impressionUrl, userAgent);
        RevMobLog.verbose("Impression reported.");
    }

    @Override
    public final void onFailure(String responseBody) {
        RevMobLog.warn("Failed to report impression.");
    }
}
