package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.AuthAccountResult;

/**
 * Reads and writes AuthAccountResult as a headed object with fields tagged 1 to 3; both directions
 * must keep the same ids.
 */
public class AuthAccountResultCreator implements Parcelable.Creator {
    public static void writeToParcel(AuthAccountResult authAccountResult, Parcel parcel, int i) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, authAccountResult.versionCode);
        ParcelWriter.writeInt(parcel, 2, authAccountResult.getCode());
        ParcelWriter.writeParcelable(parcel, 3, authAccountResult.getIntent(), i, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public AuthAccountResult fromParcel(Parcel parcel) {
        int i = 0;
        // Fields may arrive in any order. Absent ones keep 0 or null, and unknown ids are skipped,
        // so extra fields still parse.
        int end = ParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    intent = ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new AuthAccountResult(version, i, intent);
        }
        // Capacity 37 is the 26-character prefix plus the 11 characters of the longest int.
        throw new ParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public AuthAccountResult[] newTypedArray(int i) {
        return new AuthAccountResult[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }
}
