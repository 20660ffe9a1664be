/*
 * Converts GetServiceRequest to and from a parcel object made of tagged fields with ids 1 to 9.
 * writeToParcel opens an object header, writes each field under its id, and then finishes the
 * header. readFromParcel validates the header to find the object's end, then reads field headers
 * and dispatches on each field id until it reaches that end. A field that is absent keeps its
 * default of 0 or null. The Parcelable.Creator methods createFromParcel and newArray hand off to
 * readFromParcel and createArray.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

public class GetServiceRequestCreator implements Parcelable.Creator {
	
    public GetServiceRequest[] createArray(int size) {
        return new GetServiceRequest[size];
    }

    public GetServiceRequest readFromParcel(Parcel source) {
        int serviceId = 0;
        int version = 0;
        int paramsAmount = 0;
        // end is the parcel position where this object's data stops, taken from the validated
        // header; the loop reads up to it.
        int end = ParcelReader.validateObjectHeader(source);
        long longValue = 0;
        Bundle extras = null;
        Scope[] scopes = null;
        IBinder binder = null;
        String packageName = null;
        Account account = null;
        // Read fields by their id until the end of the object
        while (source.dataPosition() < end) {
            int header = ParcelReader.readHeader(source);
            // The ids must match those used in writeToParcel, so 1 is version and 2 is serviceId,
            // even though the constructor lists serviceId after version.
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
                    // Unknown ids are skipped, so an object carrying extra fields still reads. A
                    // repeated id overwrites the earlier value.
                    ParcelReader.skipUnknownField(source, header);
                    continue;
            }
        }
        // The read succeeds only when it lands exactly on end. A field that runs past the object's
        // size leaves the position beyond end, and a ParseException is thrown.
        if(source.dataPosition() == end) {
            return new GetServiceRequest(version, serviceId, paramsAmount, packageName, binder, scopes, extras, account, longValue);
        }

        throw new ParcelReader.ParseException("Overread allowed size end=" + end, source);
    }

    public static void writeToParcel(GetServiceRequest request, Parcel dest, int flags) {
        // The returned position is passed to finishObjectHeader so the object is closed after all
        // fields are written.
        int headerPosition = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, request.version);
        ParcelWriter.writeInt(dest, 2, request.serviceId);
        ParcelWriter.writeInt(dest, 3, request.paramsAmount);
        ParcelWriter.writeString(dest, 4, request.packageName, false);
        ParcelWriter.writeIBinder(dest, 5, request.binder, false);
        ParcelWriter.writeTypedArray(dest, 6, request.scopes, flags, false);
        ParcelWriter.writeBundle(dest, 7, request.extras, false);
        ParcelWriter.writeParcelable(dest, 8, request.account, flags, false);
        // Id 9 carries a long and is read back with readLong, so any change to its type has to be
        // made on both sides.
        ParcelWriter.writeLong(dest, 9, request.longValue);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
			
  }
