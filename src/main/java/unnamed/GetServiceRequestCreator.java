package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

/**
 * Field ids 1 to 9 must match between readFromParcel and writeToParcel, or values land in the
 * wrong fields.
 */
public class GetServiceRequestCreator implements Parcelable.Creator {
	
    public GetServiceRequest[] createArray(int size) {
        return new GetServiceRequest[size];
    }

    public GetServiceRequest readFromParcel(Parcel source) {
        int serviceId;
        int version;
        int paramsAmount = 0;
        // This is the position where this object's data ends, taken from its header.
        int end = ParcelReader.validateObjectHeader(source);
        long longValue = 0;
        Bundle extras = null;
        Scope[] scopes = null;
        IBinder binder = null;
        String packageName = null;
        Account account = null;
        // Fields absent from the parcel keep these defaults: zero for the ints and the long, null
        // for the references.
        version = 0;
        serviceId = version;
        // Read fields by their id until the end of the object
        while (source.dataPosition() < end) {
            int header = ParcelReader.readHeader(source);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(source, header);
                    continue;
                case 2:
                    serviceId = ParcelReader.readInt(source, header);
                    continue;
                case 3:
                    paramsAmount = ParcelReader.readInt(source, header);
                    continue;
                case 4:
                    packageName = ParcelReader.readString(source, header);
                    continue;
                case 5:
                    binder = ParcelReader.readBinder(source, header);
                    continue;
                case 6:
                    scopes = ParcelReader.createTypedArray(source, header, Scope.CREATOR);
                    continue;
                case 7:
                    extras = ParcelReader.createBundle(source, header);
                    continue;
                case 8:
                    account = ParcelReader.createParcelable(source, header, Account.CREATOR);
                    continue;
                case 9:
                    longValue = ParcelReader.readLong(source, header);
                    continue;
                default:
                    // Unknown ids are skipped, so a parcel carrying extra fields still reads.
                    ParcelReader.skipUnknownField(source, header);
                    continue;
            }
        }
        // Reading must stop exactly at end. Going past it means a field claimed more bytes than
        // the object holds, so parsing fails.
        if(source.dataPosition() == end) {
            return new GetServiceRequest(version, serviceId, paramsAmount, packageName, ((IBinder)binder), scopes, extras, account, longValue);
        }

        StringBuilder message = new StringBuilder(37);
        message.append("Overread allowed size end=");
        message.append(end);
        throw new ParcelReader.ParseException(message.toString(), source);
    }

    public static void writeToParcel(GetServiceRequest request, Parcel source, int i) {
        // Pairs with finishObjectHeader below, and every field must be written between the two
        // calls.
        int headerPosition = ParcelWriter.beginObjectHeader(source);
        ParcelWriter.writeInt(source, 1, request.version);
        ParcelWriter.writeInt(source, 2, request.serviceId);
        ParcelWriter.writeInt(source, 3, request.paramsAmount);
        ParcelWriter.writeString(source, 4, request.packageName, false);
        ParcelWriter.writeIBinder(source, 5, request.binder, false);
        ParcelWriter.writeTypedArray(source, 6, request.scopes, i, false);
        ParcelWriter.writeBundle(source, 7, request.extras, false);
        ParcelWriter.writeParcelable(source, 8, request.account, i, false);
        ParcelWriter.writeLong(source, 9, request.longValue);
        ParcelWriter.finishObjectHeader(source, headerPosition);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The parcel must be positioned at this object's header.
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
			
  }
