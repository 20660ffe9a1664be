package unnamed;

import android.util.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

/**
 * Failure of an API call: its status and the connection result of each API involved.
 */
public class StatusException extends Exception {

    final Status status;
    final ArrayMap<ApiKey<?>, ConnectionResult> responses;

    public StatusException(Status status, ArrayMap<ApiKey<?>, ConnectionResult> responses) {
        this.status = status;
        // The map is stored as given, not copied, so later changes to it show through here.
        this.responses = responses;
    }
}
