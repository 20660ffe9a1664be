/*
 * Converts a RecordConsentRequest to and from a Parcel as numbered fields inside an object header.
 * Field 1 is versionCode, field 2 the Account, field 3 an array of Scope and field 4 a String.
 * writeToParcel writes them in that order between beginObjectHeader and finishObjectHeader.
 * fromParcel scans the field headers up to the end position, fills in the matching local for each
 * known id and skips unknown ids. It then checks that the position lands exactly on end.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.internal.RecordConsentRequest;

public class RecordConsentRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(RecordConsentRequest recordConsentRequest, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, recordConsentRequest.versionCode);
        // The account is written as a nested parcelable, so reading it back needs Account.CREATOR.
        ParcelWriter.writeParcelable(parcel, 2, recordConsentRequest.getAccount(), flags, false);
        // Unlike the list in CheckServerAuthResult, the scopes here are written as a typed array
        // and read back with createTypedArray.
        ParcelWriter.writeTypedArray(parcel, 3, recordConsentRequest.getScopes(), flags, false);
        ParcelWriter.writeString(parcel, 4, recordConsentRequest.getString(), false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public RecordConsentRequest fromParcel(Parcel parcel) {
        // Each missing field leaves its default: null account, null scopes array, null string,
        // version 0.
        Scope[] scopes = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Account account = null;
        String string = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    // Each array element is rebuilt with Scope.CREATOR.
                    scopes = ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 4:
                    string = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // An exact match with end shows every field stayed inside the bounds its header declared.
        if (parcel.dataPosition() == end) {
            return new RecordConsentRequest(versionCode, account, scopes, string);
        }
        // Running past end means some field's length did not match its contents, so a
        // ParseException is thrown instead of returning a partly read request.
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    public RecordConsentRequest[] newTypedArray(int size) {
        return new RecordConsentRequest[size];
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
