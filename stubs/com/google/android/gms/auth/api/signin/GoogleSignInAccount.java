// Stand-in for Google Play services' GoogleSignInAccount; not the real library. Holds what
// GoogleSignInAccountCreator writes under ids 1 to 12; each accessor returns its field.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/**
 * Not Parcelable, unlike Play services' GoogleSignInAccount, so an instance of this stub cannot be
 * written to a Parcel or put in an Intent extra.
 */
public class GoogleSignInAccount {
    public final int versionCode;
    public final List<Scope> grantedScopes;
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
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.familyName = familyName;
        this.timestamp = timestamp;
        this.givenName = givenName;
        this.grantedScopes = grantedScopes;
        this.serverAuthCode = serverAuthCode;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getFamilyName() {
        return familyName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public String getObfuscatedIdentifier() {
        return obfuscatedIdentifier;
    }
}
