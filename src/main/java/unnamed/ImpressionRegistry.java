package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads whose impression has been counted in this process.
 */
final class ImpressionRegistry {
    private static ImpressionRegistry instance;
    private List<AdImageProvider> ads = new ArrayList<AdImageProvider>();

    /**
     * Synchronized, so two threads asking at the same moment still share one registry.
     */
    static synchronized ImpressionRegistry getInstance() {
        if (instance == null) {
            instance = new ImpressionRegistry();
        }
        return instance;
    }

    /**
     * The list only grows and keeps duplicates: adding the same ad twice stores it twice.
     */
    synchronized void add(AdImageProvider ad) {
        ads.add(ad);
    }
}
