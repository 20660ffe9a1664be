/*
 * Status exception built from a Status and per-API connection results; it keeps the value at index
 * 0.
 */
package unnamed;

import android.util.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

/**
 * Status exception that keeps the first connection result.
 */
public class ConnectionStatusException extends StatusException {

    private final ConnectionResult connectionResult;

    public ConnectionStatusException(Status status, ArrayMap<ApiKey<?>, ConnectionResult> responses) {
        super(status, responses);
        // keyAt(0) needs a non-empty map, and ArrayMap orders its entries by key hash, not by
        // insertion.
        connectionResult = responses.get(responses.keyAt(0));
    }

}
