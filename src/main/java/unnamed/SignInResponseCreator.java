/*
 * Converts a SignInResponse to and from a Parcel as numbered fields inside an object header. Field
 * 1 is versionCode, field 2 a ConnectionResult and field 3 a ResolveAccountResponse, each nested
 * object written as a parcelable. fromParcel reads field headers until the position reaches the
 * end recorded by the header, and rebuilds each known field with its type's CREATOR. Unknown ids
 * are skipped, and the final position check turns an overrun into a ParseException. The Creator
 * interface methods forward to the typed fromParcel and newTypedArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.SignInResponse;

public class SignInResponseCreator implements Parcelable.Creator {
    public static void writeToParcel(SignInResponse signInResponse, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, signInResponse.versionCode);
        // The connection result and the account response are written as separate fields, so either
        // can be absent on its own.
        ParcelWriter.writeParcelable(parcel, 2, signInResponse.getConnectionResult(), flags, false);
        ParcelWriter.writeParcelable(parcel, 3, signInResponse.getResolveAccountResponse(), flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public SignInResponse fromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Missing fields keep these defaults: version 0 and null for either nested object.
        int versionCode = 0;
        ConnectionResult connectionResult = null;
        ResolveAccountResponse resolveAccountResponse = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // The field id comes from the header, so the fields may be read in any order.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    connectionResult = ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    resolveAccountResponse = ParcelReader.createParcelable(parcel, header, ResolveAccountResponse.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Only an exact match with end returns the response; any overrun falls through to the
        // throw below.
        if (parcel.dataPosition() == end) {
            return new SignInResponse(versionCode, connectionResult, resolveAccountResponse);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    public SignInResponse[] newTypedArray(int size) {
        return new SignInResponse[size];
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
