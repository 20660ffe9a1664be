// Stand-in for Google Play services' AuthAccountResult; not the real library. Holds what
// AuthAccountResultCreator writes: version (id 1), a code (id 2) and an Intent (id 3).
package com.google.android.gms.signin.internal;

import android.content.Intent;

public class AuthAccountResult {
    public final int versionCode;
    private final int code;
    private final Intent intent;

    public AuthAccountResult(int version, int code, Intent intent) {
        this.versionCode = version;
        this.code = code;
        this.intent = intent;
    }

    public int getCode() {
        return code;
    }

    public Intent getIntent() {
        return intent;
    }
}
