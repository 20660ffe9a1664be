package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.internal.RecordConsentRequest;

/**
 * Parcel form of RecordConsentRequest: id 1 is an int, 2 an Account, 3 a Scope array and 4 a
 * string. The writer emits them in id order, but the reader accepts any order.
 */
public class RecordConsentRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(RecordConsentRequest recordConsentRequest, Parcel parcel, int i) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, recordConsentRequest.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, recordConsentRequest.getAccount(), i, false);
        ParcelWriter.writeTypedArray(parcel, 3, recordConsentRequest.getScopes(), i, false);
        ParcelWriter.writeString(parcel, 4, recordConsentRequest.getString(), false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public RecordConsentRequest fromParcel(Parcel parcel) {
        // Every field defaults to 0 or null, so a parcel holding only the header yields a request
        // with no account, scopes or string.
        Scope[] scopeArr = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        Account account = null;
        String str = null;
        // Unknown ids are skipped by their declared size, which keeps the reader in step with
        // longer parcels.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    scopeArr = ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 4:
                    str = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new RecordConsentRequest(i, account, scopeArr, str);
        }
        // 37 is the 26 characters of the message prefix plus 11 for the widest int.
        throw new ParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public RecordConsentRequest[] newTypedArray(int i) {
        return new RecordConsentRequest[i];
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
