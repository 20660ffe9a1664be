// Stand-in for Google Play services' SignInRequest; not the real library. Holds what
// SignInRequestCreator writes: version (id 1) and the account request (id 2).
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.internal.ResolveAccountRequest;

public class SignInRequest {
    public final int versionCode;
    private final ResolveAccountRequest request;

    public SignInRequest(int version, ResolveAccountRequest request) {
        this.versionCode = version;
        this.request = request;
    }

    public ResolveAccountRequest getResolveAccountRequest() {
        return request;
    }
}
