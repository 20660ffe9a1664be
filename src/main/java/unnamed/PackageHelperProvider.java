/*
 * Keeps one PackageHelper for the whole process and creates it the first time it is requested.
 */
package unnamed;

import android.content.Context;

public class PackageHelperProvider {
    private static PackageHelperProvider instance = new PackageHelperProvider();
    private PackageHelper helper = null;

    public static PackageHelper getPackageHelper(Context context) {
        return instance.getOrCreateHelper(context);
    }

    /**
     * Synchronized so that concurrent first calls create a single helper; every later call returns
     * it and ignores its own context.
     */
    public synchronized PackageHelper getOrCreateHelper(Context context) {
        if (this.helper == null) {
            // The application context is used when there is one, so the cached helper does not
            // hold on to the caller's context.
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            this.helper = new PackageHelper(context);
        }
        return this.helper;
    }
}
