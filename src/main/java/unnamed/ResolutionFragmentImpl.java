/*
 * Completes the resolution fragment by forwarding its two outcomes to a supplied listener: a
 * failed resolution with its error code, and a dismissal.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public class ResolutionFragmentImpl extends LifecycleResolutionFragment {
  private final ResolutionListener listener;

  public ResolutionFragmentImpl(ActivityHost host, ResolutionListener listener) {
    super(host);
    this.listener = listener;
  }

  @Override
  protected void onResolutionFailed(ConnectionResult connectionResult, int errorCode) {
    listener.onResolutionFailed(connectionResult, errorCode);
  }

  @Override
  protected void onDismissed() {
    listener.onDismissed();
  }
}
