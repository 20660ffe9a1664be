/*
 * Tests the tagged-parcel creators and the low-level `ParcelWriter` and `ParcelReader`. Seven
 * objects are written back to back into one parcel and read back in order, and each reader must
 * stop exactly at its object's end. A hand-written object then shows that unknown field ids are
 * skipped. Shrinking its recorded size makes the reader fail with a `ParseException` rather than
 * read past the object.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.accounts.Account;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.AuthAccountResult;
import com.google.android.gms.signin.internal.CheckServerAuthResult;
import com.google.android.gms.signin.internal.RecordConsentRequest;
import com.google.android.gms.signin.internal.SignInRequest;
import com.google.android.gms.signin.internal.SignInResponse;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaggedParcelTest {
    private final Account account = new Account("ann", "test.type");
    private final Scope[] scopes = {new Scope("email"), new Scope("profile")};
    private final List<Scope> scopeList = Arrays.asList(scopes);

    /** All seven objects go into one parcel, so each reader must also stop at its own end. */
    @Test
    public void eachCreatorReadsBackWhatItWrote() {
        Parcel parcel = Parcel.obtain();
        Binder binder = new Binder();
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Uri photo = Uri.parse("http://127.0.0.1/p.png");
        // The objects are written back to back with flags 0; reading them back in the same order
        // checks each creator against its own writer.
        AuthAccountResultCreator.writeToParcel(new AuthAccountResult(1, 2, new Intent("act")), parcel, 0);
        CheckServerAuthResultCreator.writeToParcel(new CheckServerAuthResult(3, true, scopeList), parcel, 0);
        GetServiceRequestCreator.writeToParcel(new GetServiceRequest(4, 5, 6, "pkg", binder, scopes, extras, account,
                7L), parcel, 0);
        GoogleSignInAccountCreator.writeToParcel(new GoogleSignInAccount(8, "id", "token", "mail", "Ann A", photo,
                "A", 9L, "Ann", scopeList, "code", "obf"), parcel, 0);
        RecordConsentRequestCreator.writeToParcel(new RecordConsentRequest(10, account, scopes, null), parcel, 0);
        SignInRequestCreator.writeToParcel(new SignInRequest(11, new ResolveAccountRequest(account)), parcel, 0);
        SignInResponseCreator.writeToParcel(new SignInResponse(12, new ConnectionResult(4, null),
                new ResolveAccountResponse(new ConnectionResult(5, null))), parcel, 0);
        // Rewinds to the start so the reads begin at the first object.
        parcel.setDataPosition(0);

        AuthAccountResult auth = new AuthAccountResultCreator().fromParcel(parcel);
        assertEquals(Arrays.asList(1, 2, "act"), Arrays.asList(auth.versionCode, auth.getCode(), auth.getIntent().getAction()));
        CheckServerAuthResult check = new CheckServerAuthResultCreator().fromParcel(parcel);
        assertEquals(Arrays.asList(3, true, scopeList), Arrays.asList(check.versionCode, check.flag, check.scopes));
        GetServiceRequest request = new GetServiceRequestCreator().readFromParcel(parcel);
        // The extras are compared through their one string, so `Bundle` equality is not needed.
        assertEquals(Arrays.asList(4, 5, 6, "pkg", binder, "v", account, 7L), Arrays.asList(request.version, request.serviceId,
                request.paramsAmount, request.packageName, request.binder, request.extras.getString("k"), request.account, request.longValue));
        assertArrayEquals(scopes, request.scopes);
        GoogleSignInAccount user = new GoogleSignInAccountCreator().readFromParcel(parcel);
        assertEquals(Arrays.asList(8, "id", "token", "mail", "Ann A", photo, "A", 9L, "Ann", scopeList, "code", "obf"),
                Arrays.asList(user.versionCode, user.getId(), user.getIdToken(), user.getEmail(), user.getDisplayName(), user.getPhotoUrl(), user.getFamilyName(), user.getTimestamp(),
                        user.getGivenName(), user.grantedScopes, user.getServerAuthCode(), user.getObfuscatedIdentifier()));
        RecordConsentRequest consent = new RecordConsentRequestCreator().fromParcel(parcel);
        assertEquals(Arrays.asList(10, account), Arrays.asList(consent.versionCode, consent.getAccount()));
        assertArrayEquals(scopes, consent.getScopes());
        // A null string field reads back as null.
        assertNull(consent.getString());
        SignInRequest signIn = new SignInRequestCreator().fromParcel(parcel);
        assertEquals(Arrays.asList(11, account), Arrays.asList(signIn.versionCode, signIn.getResolveAccountRequest().account));
        SignInResponse response = new SignInResponseCreator().fromParcel(parcel);
        assertEquals(Arrays.asList(12, 4, 5), Arrays.asList(response.versionCode, response.getConnectionResult().getErrorCode(),
                response.getResolveAccountResponse().connectionResult.getErrorCode()));
        // Every byte is consumed, so no reader stopped short of its object's end.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void unknownIdsAreSkippedAndAnOverreadIsRefused() {
        Parcel parcel = Parcel.obtain();
        // Returns the position just after the header's size slot; `finishObjectHeader` fills in
        // that size once the fields are written.
        int start = ParcelWriter.beginObjectHeader(parcel);
        // Ids 40 and 41 are unknown to `SignInRequest` and are skipped by their sizes. Only id 1,
        // the version code 7, is read, so the resolve-account request stays null.
        ParcelWriter.writeString(parcel, 40, "from a newer writer", false);
        ParcelWriter.writeInt(parcel, 1, 7);
        ParcelWriter.writeTypedList(parcel, 41, scopeList, false);
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        SignInRequest request = new SignInRequestCreator().fromParcel(parcel);
        assertEquals(7, request.versionCode);
        assertNull(request.getResolveAccountRequest());
        // Skipping the unknown fields still consumes the whole object.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        // Shrink the object so that it ends inside the last field's data.
        parcel.setDataPosition(start - 4);
        // The size slot sits in the 4 bytes before `start`. Writing the content length minus 4
        // makes the object end 4 bytes before its last field does.
        parcel.writeInt(parcel.dataSize() - start - 4);
        parcel.setDataPosition(0);
        try {
            new SignInRequestCreator().fromParcel(parcel);
            fail();
        } catch (ParcelReader.ParseException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Overread allowed size end="));
        }
    }
}
