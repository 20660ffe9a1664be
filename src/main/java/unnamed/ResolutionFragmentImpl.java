package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Forwards both resolution callbacks to a ResolutionListener.
 */
public class ResolutionFragmentImpl extends LifecycleResolutionFragment {

  @Override
  protected void onResolutionFailed(ConnectionResult connectionResult, int i) {
    ((ResolutionListener) null).onResolutionFailed(connectionResult, i);
  }

  @Override
  protected void onDismissed() {
    ((ResolutionListener) null).onDismissed();
  }
}
