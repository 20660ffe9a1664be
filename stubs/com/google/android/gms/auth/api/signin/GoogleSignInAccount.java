// Stand-in for Google Play services' GoogleSignInAccount; not the real library. Holds what
// GoogleSignInAccountCreator writes under ids 1 to 12; each accessor returns its field.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public class GoogleSignInAccount {
    public final int a_4;
    public final List<Scope> a_8;
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final String familyName;
    private final long timestamp;
    private final String givenName;
    private final String serverAuthCode;
    private final String obfuscatedIdentifier;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
            String familyName, long timestamp, String givenName, List<Scope> grantedScopes, String serverAuthCode,
            String obfuscatedIdentifier) {
        this.a_4 = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.familyName = familyName;
        this.timestamp = timestamp;
        this.givenName = givenName;
        this.a_8 = grantedScopes;
        this.serverAuthCode = serverAuthCode;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
    }

    public String a_5() {
        return id;
    }

    public String b() {
        return idToken;
    }

    public String c() {
        return email;
    }

    public String d() {
        return displayName;
    }

    public Uri a_4() {
        return photoUrl;
    }

    public String g() {
        return familyName;
    }

    public long a_3() {
        return timestamp;
    }

    public String h() {
        return givenName;
    }

    public String e() {
        return serverAuthCode;
    }

    public String f() {
        return obfuscatedIdentifier;
    }
}
