package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told by ResolutionFragmentImpl how the resolution of a connection failure ended.
 */
public interface ResolutionListener {
    /**
     * Gets both the failed connection result and a separate error code.
     */
    void onResolutionFailed(ConnectionResult connectionResult, int errorCode);

    void onDismissed();
}
