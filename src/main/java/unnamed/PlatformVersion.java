package unnamed;

import android.os.Build;

/**
 * Checks of the platform version this runs on.
 */
public final class PlatformVersion {
    /**
     * KitKat is API level 19; true on that level and above.
     */
    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
