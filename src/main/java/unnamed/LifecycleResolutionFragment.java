/*
 * Resolves a connection failure on the main thread while its host is started: it launches the
 * failure's resolution, shows an error dialog, or reports the failure to the subclass. postFailure
 * records one failure at a time and posts ResolveRunnable. reset clears that state and calls
 * onDismissed. onCancel reports a cancelled dialog and then resets.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

public abstract class LifecycleResolutionFragment extends ActivityHolder implements DialogInterface.OnCancelListener {
  protected boolean started;
  /**
   * True from postFailure until reset; while it is set, further failures are ignored and the first
   * one is kept.
   */
  protected boolean resolving;
  protected GoogleApiAvailability availability;
  private int errorCode;
  private Handler handler;
  private ConnectionResult connectionResult;

  protected LifecycleResolutionFragment(ActivityHost host) {
    this.host = host;
    this.handler = new Handler(Looper.getMainLooper());
    this.availability = GoogleApiAvailability.getInstance();
  }

  public void onStart() {
    this.started = true;
  }

  public void onStop() {
    this.started = false;
  }

  protected abstract void onResolutionFailed(ConnectionResult connectionResult, int errorCode);

  protected abstract void onDismissed();

  protected void reset() {
    this.resolving = false;
    this.errorCode = -1;
    this.connectionResult = null;
    onDismissed();
  }

  public void postFailure(ConnectionResult connectionResult, int errorCode) {
    if (!this.resolving) {
      this.resolving = true;
      this.errorCode = errorCode;
      this.connectionResult = connectionResult;
      this.handler.post(new ResolveRunnable());
    }
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    int errorCode = this.errorCode;
    // A dismissed dialog is reported with a new ConnectionResult carrying code 13 and no
    // resolution, together with the stored error code.
    ConnectionResult connectionResult = new ConnectionResult(13, null);
    onResolutionFailed(connectionResult, errorCode);
    reset();
  }

  class ResolveRunnable implements Runnable {
    private ResolveRunnable() {
    }

    @Override
    public void run() {
      // If the host stopped before this runs, nothing happens and the failure stays recorded, so
      // resolving remains true.
      if (!started) {
        return;
      }
      if (connectionResult.hasResolution()) {
        // Request code 1 is used for the resolution activity and 2 for the error dialog fragment,
        // which reports a cancel back through onCancel.
        host.startActivityForResult(GoogleApiActivity.createIntent(getActivity(), connectionResult.getResolution(), errorCode, false), 1);
      } else if (availability.isUserResolvableError(connectionResult.getErrorCode())) {
        availability.showErrorDialogFragment(getActivity(), host, connectionResult.getErrorCode(), 2, LifecycleResolutionFragment.this);
      } else if (connectionResult.getErrorCode() == 18) {
        final Dialog errorDialog = availability.getErrorDialog(getActivity(), LifecycleResolutionFragment.this);
        availability.registerRemovalCallback(getActivity().getApplicationContext(), new GmsRemovalReceiver.RemovalCallback() {

          @Override
          public void onRemoved() {
            reset();
            if (errorDialog.isShowing()) {
              errorDialog.dismiss();
            }
          }
        });
      } else {
        onResolutionFailed(connectionResult, errorCode);
      }
    }
  }
}
