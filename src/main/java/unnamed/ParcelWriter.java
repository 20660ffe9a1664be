package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes objects as tagged fields. Each field starts with a header int: the field id in the low 16
 * bits and the size in bytes in the high 16 bits; a size of 0xFFFF or more is written as 0xFFFF
 * followed by the size as an int. An object is a field with id {@link #OBJECT_HEADER} around its
 * fields, its size filled in once they are written. A null value is left out, or written as an
 * empty field when writeNull is set. ParcelReader reads this format.
 */
public final class ParcelWriter {
    /**
     * Object header id, in the low 16 bits like any field id.
     */
    static final int OBJECT_HEADER = 0x4F42;

    private ParcelWriter() {
    }

    /**
     * The id must fit in 16 bits or it runs into the size bits. A size below 0xFFFF sits in the
     * high 16 bits: id 2 with size 8 gives 0x00080002. From 0xFFFF up, the marker 0xFFFF takes
     * those bits and the size follows as its own int.
     */
    private static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /**
     * Writes a header whose size is filled in by {@link #finishField}; returns where the data starts.
     */
    private static int beginField(Parcel parcel, int id) {
        // Always the long form, so the size int sits at a fixed place, 4 bytes before the returned
        // start, where finishField can overwrite it.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Steps back over the zero size written by beginField, writes the real size, then returns
        // to the end so writing carries on after the field. start must come from beginField.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Returns false, after writing an empty field if writeNull is set, when value is null.
     */
    private static boolean present(Parcel parcel, int id, Object value, boolean writeNull) {
        // With writeNull unset, a null writes nothing at all and no field with this id appears.
        if (value == null && writeNull) {
            writeHeader(parcel, id, 0);
        }
        return value != null;
    }

    public static int beginObjectHeader(Parcel parcel) {
        return beginField(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    /**
     * Fixed-size values take the short header, since their size is known before writing.
     */
    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        // Written as a 4-byte int, 1 for true and 0 for false.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (present(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeString(value);
            finishField(parcel, start);
        }
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (present(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeStrongBinder(value);
            finishField(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (present(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeBundle(value);
            finishField(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (present(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            value.writeToParcel(parcel, flags);
            finishField(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags,
            boolean writeNull) {
        if (present(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeTypedArray(value, flags);
            finishField(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value, boolean writeNull) {
        if (present(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeTypedList(value);
            finishField(parcel, start);
        }
    }
}
