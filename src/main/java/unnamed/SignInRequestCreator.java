/*
 * Converts a SignInRequest to and from a Parcel as numbered fields inside an object header. Field
 * 1 is versionCode and field 2 the nested ResolveAccountRequest. fromParcel reads field headers
 * until the position reaches the end given by validateObjectHeader. It skips ids other than 1 and
 * 2, and the position must land exactly on that end. The Creator interface methods forward to the
 * typed fromParcel and newTypedArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.signin.internal.SignInRequest;

public class SignInRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(SignInRequest signInRequest, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, signInRequest.versionCode);
        // The nested request is written as a parcelable field, so reading it needs
        // ResolveAccountRequest.CREATOR.
        ParcelWriter.writeParcelable(parcel, 2, signInRequest.getResolveAccountRequest(), flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public SignInRequest fromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        // Stays null if field 2 is absent, so the request can be built without a nested request.
        ResolveAccountRequest resolveAccountRequest = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resolveAccountRequest = ParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets data carrying extra fields still parse.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new SignInRequest(versionCode, resolveAccountRequest);
        }
        // The exception reports the expected end together with the parcel.
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    public SignInRequest[] newTypedArray(int size) {
        return new SignInRequest[size];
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
