// Stand-in for Google Play services' RecordConsentRequest; not the real library. Holds what
// RecordConsentRequestCreator writes: version (id 1), account (2), scopes (3), a string (4).
package com.google.android.gms.signin.internal;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

public class RecordConsentRequest {
    public final int versionCode;
    private final Account account;
    private final Scope[] scopes;
    private final String string;

    public RecordConsentRequest(int version, Account account, Scope[] scopes, String string) {
        this.versionCode = version;
        this.account = account;
        this.scopes = scopes;
        this.string = string;
    }

    public Account getAccount() {
        return account;
    }

    public Scope[] getScopes() {
        return scopes;
    }

    public String getString() {
        return string;
    }
}
