// Stand-in for Google Play services' SignInResponse; not the real library. Holds what
// SignInResponseCreator writes: version (id 1), connection result (2), account response (3).
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;

public class SignInResponse {
    public final int versionCode;
    private final ConnectionResult connectionResult;
    private final ResolveAccountResponse response;

    public SignInResponse(int version, ConnectionResult connectionResult, ResolveAccountResponse response) {
        this.versionCode = version;
        this.connectionResult = connectionResult;
        this.response = response;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public ResolveAccountResponse getResolveAccountResponse() {
        return response;
    }
}
