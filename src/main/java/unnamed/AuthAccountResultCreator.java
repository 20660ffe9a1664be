/*
 * Converts an AuthAccountResult to and from a Parcel as numbered fields inside an object header.
 * writeToParcel writes field 1 (versionCode), field 2 (code) and field 3 (the Intent) between
 * beginObjectHeader and finishObjectHeader. fromParcel reads field headers until it reaches the
 * header's end, picks each field by its id and skips ids it does not know. The Parcelable.Creator
 * methods pass straight through to the typed fromParcel and newTypedArray.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.AuthAccountResult;

public class AuthAccountResultCreator implements Parcelable.Creator {
    public static void writeToParcel(AuthAccountResult authAccountResult, Parcel parcel, int flags) {
        // The returned start position is kept so finishObjectHeader can close the header around
        // every field written after it.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, authAccountResult.versionCode);
        ParcelWriter.writeInt(parcel, 2, authAccountResult.getCode());
        ParcelWriter.writeParcelable(parcel, 3, authAccountResult.getIntent(), flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public AuthAccountResult fromParcel(Parcel parcel) {
        // These defaults stand when a field is missing: with no field 2 the code stays 0, and with
        // no field 3 the intent stays null.
        int code = 0;
        int end = ParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Fields are matched by id, not by position, so they may arrive in any order.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    code = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    intent = ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // A field that runs past the header end leaves the position beyond end, and that case
        // throws instead of returning a partly read result.
        if (parcel.dataPosition() == end) {
            return new AuthAccountResult(version, code, intent);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    public AuthAccountResult[] newTypedArray(int size) {
        return new AuthAccountResult[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newTypedArray(size);
    }
}
