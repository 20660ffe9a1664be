package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Same as WrappedDialogFragment, but built on BaseDialogFragment and SupportFragmentManager.
 */
public class SupportDialogFragment extends BaseDialogFragment {
    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    public static SupportDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        SupportDialogFragment localSupportDialogFragment = new SupportDialogFragment();
        Dialog localDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Listeners are cleared so that a cancel is passed on only through onCancel below.
        localDialog.setOnCancelListener(null);
        localDialog.setOnDismissListener(null);
        localSupportDialogFragment.dialog = localDialog;
        if (cancelListener != null) {
            localSupportDialogFragment.cancelListener = cancelListener;
        }
        return localSupportDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle paramBundle) {
        // Without a dialog, showsDialog is turned off so no null dialog is shown.
        if (this.dialog == null) {
            setShowsDialog(false);
        }
        return this.dialog;
    }

    @Override
    public void show(SupportFragmentManager paramFragmentManager, String paramString) {
        super.show(paramFragmentManager, paramString);
    }

    @Override
    public void onCancel(DialogInterface paramDialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(paramDialogInterface);
        }
    }
}
