/*
 * Writes a GoogleSignInAccount to a Parcel as one sized object of numbered fields, 1 to 12, and
 * reads it back. readFromParcel loops over field headers, dispatches on each field id, skips
 * unknown ids, and passes the collected values to the account constructor. Fields absent from the
 * parcel keep their defaults. createFromParcel and newArray, the Parcelable.Creator methods,
 * delegate to the typed readFromParcel and createArray.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public class GoogleSignInAccountCreator implements Parcelable.Creator {
    public static void writeToParcel(GoogleSignInAccount value, Parcel dest, int flags) {
        // The returned position must go back to finishObjectHeader, which fills in the total size that
        // the reader relies on.
        int pos = ParcelWriter.beginObjectHeader(dest);
        // Each field id written here must match the case in readFromParcel that reads it back; for
        // example, id 8 is the timestamp long.
        ParcelWriter.writeInt(dest, 1, value.versionCode);
        ParcelWriter.writeString(dest, 2, value.getId(), false);
        ParcelWriter.writeString(dest, 3, value.getIdToken(), false);
        ParcelWriter.writeString(dest, 4, value.getEmail(), false);
        ParcelWriter.writeString(dest, 5, value.getDisplayName(), false);
        ParcelWriter.writeParcelable(dest, 6, value.getPhotoUrl(), flags, false);
        ParcelWriter.writeString(dest, 7, value.getFamilyName(), false);
        ParcelWriter.writeLong(dest, 8, value.getTimestamp());
        ParcelWriter.writeString(dest, 9, value.getGivenName(), false);
        // The Scope list is read back through Scope.CREATOR under id 10.
        ParcelWriter.writeTypedList(dest, 10, value.grantedScopes, false);
        ParcelWriter.writeString(dest, 11, value.getServerAuthCode(), false);
        ParcelWriter.writeString(dest, 12, value.getObfuscatedIdentifier(), false);
        ParcelWriter.finishObjectHeader(dest, pos);
    }

    public GoogleSignInAccount readFromParcel(Parcel source) {
        // validateObjectHeader gives the end position of this object's data, and fields are read until that
        // point.
        int pos = ParcelReader.validateObjectHeader(source);
        // Defaults for fields missing from the parcel: a parcel without field 8 gives a timestamp
        // of 0, and one without field 2 gives an id of null.
        int versionCode = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String familyName = null;
        long timestamp = 0L;
        String givenName = null;
        ArrayList grantedScopes = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        while (source.dataPosition() < pos) {
            // Each header holds the field id, decoded with getFieldId, and is passed on to the
            // matching read call.
            int header = ParcelReader.readHeader(source);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(source, header);
                    break;
                case 2:
                    id = ParcelReader.readString(source, header);
                    break;
                case 3:
                    idToken = ParcelReader.readString(source, header);
                    break;
                case 4:
                    email = ParcelReader.readString(source, header);
                    break;
                case 5:
                    displayName = ParcelReader.readString(source, header);
                    break;
                case 6:
                    photoUrl = ParcelReader.createParcelable(source, header, Uri.CREATOR);
                    break;
                case 7:
                    familyName = ParcelReader.readString(source, header);
                    break;
                case 8:
                    timestamp = ParcelReader.readLong(source, header);
                    break;
                case 9:
                    givenName = ParcelReader.readString(source, header);
                    break;
                case 10:
                    grantedScopes = ParcelReader.createTypedList(source, header, Scope.CREATOR);
                    break;
                case 11:
                    serverAuthCode = ParcelReader.readString(source, header);
                    break;
                case 12:
                    obfuscatedIdentifier = ParcelReader.readString(source, header);
                    break;
                default:
                    // Ids outside 1 to 12 are skipped rather than ending the read.
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // Ending past the end position means a field read more than the object's size allowed.
        if (source.dataPosition() != pos) {
            throw new ParcelReader.ParseException("Overread allowed size end=" + pos, source);
        }
        // Arguments follow the constructor's order, which is the same as the field-id order.
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, familyName, timestamp, givenName,
                grantedScopes, serverAuthCode, obfuscatedIdentifier);
    }

    public GoogleSignInAccount[] createArray(int size) {
        return new GoogleSignInAccount[size];
    }

    /**
     * Delegates to readFromParcel; the raw Creator type makes it return Object.
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
