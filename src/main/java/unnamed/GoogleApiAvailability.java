package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;

/**
 * Tells which connection errors of Google Play services the user can put right, and shows the
 * dialogs for them.
 */
public class GoogleApiAvailability {
    private static final String GMS_PACKAGE = "com.google.android.gms";
    private static final String DIALOG_TAG = "GooglePlayServicesErrorDialog";
    /**
     * Created eagerly once, so getInstance never returns null.
     */
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    /**
     * Services that are missing (1), out of date (2), disabled (3) or not genuine (9) can be
     * installed, updated or turned on by the user.
     */
    public boolean isUserResolvableError(int errorCode) {
        // Any other code, such as 18 for an update in progress, is not user-resolvable here.
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    /**
     * Shows the dialog of a user-resolvable error. Its button opens the settings of the disabled
     * services (3), otherwise their store page, through the host with the given request code.
     */
    public void showErrorDialogFragment(Activity activity, ActivityHost host, int errorCode, int requestCode,
            DialogInterface.OnCancelListener cancelListener) {
        Intent intent = errorCode == 3
                ? new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", GMS_PACKAGE, null))
                : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GMS_PACKAGE));
        // Only codes 2 and 3 have text of their own. Code 9 gets the same message and button as
        // code 1.
        String message = errorCode == 2 ? "This app needs a newer version of Google Play services."
                : errorCode == 3 ? "This app needs Google Play services, which are turned off."
                : "This app needs Google Play services, which are not installed.";
        String button = errorCode == 2 ? "Update" : errorCode == 3 ? "Turn on" : "Install";
        // The button's redirect goes through the host, so the result comes back carrying
        // requestCode.
        Dialog dialog = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(button, DialogRedirect.redirect(host, intent, requestCode)).create();
        // This and getErrorDialog use the same fixed tag for the fragment.
        WrappedDialogFragment.newInstance(dialog, cancelListener).show(activity.getFragmentManager(), DIALOG_TAG);
    }

    /**
     * Shows, and returns, the dialog for services that are being updated (18). It has no button;
     * the caller dismisses it once the update is over.
     */
    public Dialog getErrorDialog(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        // With no button, the dialog closes only when cancelled or when the caller dismisses it.
        Dialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Google Play services are being updated.").create();
        WrappedDialogFragment.newInstance(dialog, cancelListener).show(activity.getFragmentManager(), DIALOG_TAG);
        return dialog;
    }

    /**
     * Calls back once, when the services package has been (re)installed, which ends an update.
     */
    public void registerRemovalCallback(Context context, GmsRemovalReceiver.RemovalCallback callback) {
        // PACKAGE_ADDED arrives only if the filter has the package data scheme. This filter
        // matches any package being added, not only the services.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        GmsRemovalReceiver receiver = new GmsRemovalReceiver(callback);
        // The receiver is given the same context it is registered with.
        receiver.setContext(context);
        context.registerReceiver(receiver, filter);
    }
}
