package unnamed;

/**
 * Base type of interstitial information providers.
 */
public interface InterstitialInfoBase {
}
