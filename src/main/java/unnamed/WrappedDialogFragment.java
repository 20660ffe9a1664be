/*
 * Same wrapper as SupportDialogFragment but on the platform android.app.DialogFragment, marked for
 * Honeycomb. newInstance checks that the dialog is not null, clears its cancel and dismiss
 * listeners, and keeps it with an optional cancel listener. onCreateDialog returns that dialog,
 * and onCancel passes cancel events on.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class WrappedDialogFragment extends DialogFragment {
    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    public static WrappedDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        WrappedDialogFragment fragment = new WrappedDialogFragment();
        Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        fragment.dialog = dialog;
        if (cancelListener != null) {
            fragment.cancelListener = cancelListener;
        }
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // With no listener given, cancel events are ignored.
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment without a stored dialog, such as one made by its no-argument constructor,
        // shows no dialog.
        if (this.dialog == null) {
            setShowsDialog(false);
        }
        return this.dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
