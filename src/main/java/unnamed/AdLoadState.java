package unnamed;

/**
 * The state lives in static fields, so it lasts for the whole process and is not tied to one ad
 * screen.
 */
final class AdLoadState {
    /**
     * Whether a shown ad is still waiting to start; a non-skippable video clears it on start.
     */
    static boolean pending;
}
