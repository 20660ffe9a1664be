/*
 * Converts a CheckServerAuthResult to and from a Parcel as numbered fields inside an object
 * header. Field 1 is versionCode, field 2 the boolean flag and field 3 the list of Scope objects.
 * fromParcel loops over field headers until the position reaches the end read from the object
 * header. It keeps the last value seen for each known id and skips unknown ids, so data with extra
 * fields still parses. The Creator interface methods delegate to fromParcel and newTypedArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.internal.CheckServerAuthResult;

import java.util.ArrayList;

public class CheckServerAuthResultCreator implements Parcelable.Creator {
    public static void writeToParcel(CheckServerAuthResult checkServerAuthResult, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, checkServerAuthResult.versionCode);
        ParcelWriter.writeBoolean(parcel, 2, checkServerAuthResult.flag);
        // The scopes list is written element by element as Scope parcelables, which is why field 3
        // is read back with Scope.CREATOR.
        ParcelWriter.writeTypedList(parcel, 3, checkServerAuthResult.scopes, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public CheckServerAuthResult fromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        boolean flag = false;
        // If field 3 never appears, scopes stays null and the result is built with a null list
        // rather than an empty one.
        ArrayList scopes = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // If field 2 is absent, the flag keeps its default of false.
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The position must land exactly on end; overrunning it means a field's stated size did
        // not match its contents.
        if (parcel.dataPosition() == end) {
            return new CheckServerAuthResult(versionCode, flag, scopes);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    public CheckServerAuthResult[] newTypedArray(int size) {
        return new CheckServerAuthResult[size];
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
