// Stand-in for Google Play services' CheckServerAuthResult; not the real library. Holds what
// CheckServerAuthResultCreator writes: version (id 1), a flag (id 2) and scopes (id 3).
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public class CheckServerAuthResult {
    public final int versionCode;
    public final boolean flag;
    public final List<Scope> scopes;

    public CheckServerAuthResult(int version, boolean flag, List<Scope> scopes) {
        this.versionCode = version;
        this.flag = flag;
        this.scopes = scopes;
    }
}
