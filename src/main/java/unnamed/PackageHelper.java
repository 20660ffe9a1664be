package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageHelper {
    protected final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfo2(String str, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, flags);
    }

    public PackageInfo getPackageInfo2(String str, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, flags);
    }

    /**
     * Returns true only if packageName belongs to uid.
     */
    @TargetApi(19)
    public boolean isPackageForUid(int uid, String packageName) {
        boolean belongs = false;
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                ((AppOpsManager) this.context.getSystemService("appops")).checkPackage(uid, packageName);
                belongs = true;
            } catch (SecurityException e) {
            }
        } else {
            // Older platforms list the packages of the uid instead; a null name or null list gives
            // false.
            String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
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
