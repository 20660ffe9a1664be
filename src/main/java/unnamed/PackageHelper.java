/*
 * Wraps a Context to look up application and package info through its PackageManager, and to test
 * whether a package belongs to a given UID. The lookup methods pass their arguments through
 * unchanged and let NameNotFoundException reach the caller.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class PackageHelper {
    protected final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean isPackageForUid(int uid, String packageName) {
        boolean belongs = false;
        // On KitKat and later, AppOpsManager.checkPackage throws SecurityException when the
        // package is not owned by the uid. The catch leaves the result false instead of letting
        // the exception escape.
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                ((AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE)).checkPackage(uid, packageName);
                belongs = true;
            } catch (SecurityException e) {
            }
        } else {
            // Older platforms list every package name under the uid and look for an exact match.
            String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
            // A null package name or a null package list makes the result false without searching.
            if (!(packageName == null || packagesForUid == null)) {
                for (String candidate : packagesForUid) {
                    if (packageName.equals(candidate)) {
                        belongs = true;
                        break;
                    }
                }
            }
        }
        return belongs;
    }
}
