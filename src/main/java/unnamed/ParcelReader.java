package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the tagged fields that ParcelWriter writes. Each read leaves the parcel at the end of its
 * field as the header gives it, so a field claiming more than its object holds ends the object's
 * loop past its end, which the creators report as a {@link ParseException}. An empty field reads
 * as null.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        // The low 16 bits are the field id, and the high 16 bits hold the size.
        return header & 0xFFFF;
    }

    private static int readSize(Parcel parcel, int header) {
        // A high half of 0xFFFF means the size follows as its own int. Otherwise the high half is
        // the size. For example, header 0x00080003 is field 3 with 8 bytes.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    /**
     * Reads an object header and returns the position where the object's fields end.
     */
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        // Taken after the size is read, so it is where the first field begins.
        int start = parcel.dataPosition();
        if (getFieldId(header) != ParcelWriter.OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        // end < start catches a negative size or an int overflow. end past dataSize catches a size
        // larger than the parcel.
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        // Skips by the field's declared size without reading its content.
        parcel.setDataPosition(fieldEnd(parcel, header));
    }

    /**
     * Reads the field's size and returns the position where its data ends.
     */
    private static int fieldEnd(Parcel parcel, int header) {
        // readSize may consume an extra int, so dataPosition must be read after it. Java's
        // left-to-right evaluation keeps that order.
        return readSize(parcel, header) + parcel.dataPosition();
    }

    /**
     * Moves to the field's end and returns the value read from it.
     */
    private static <T> T endAt(Parcel parcel, int end, T value) {
        // Arguments are evaluated first, so the value is already read. The position then jumps to
        // the declared end, whatever the read consumed.
        parcel.setDataPosition(end);
        return value;
    }

    public static int readInt(Parcel parcel, int header) {
        return endAt(parcel, fieldEnd(parcel, header), parcel.readInt());
    }

    public static long readLong(Parcel parcel, int header) {
        return endAt(parcel, fieldEnd(parcel, header), parcel.readLong());
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // Any non-zero int reads as true.
        return readInt(parcel, header) != 0;
    }

    public static String readString(Parcel parcel, int header) {
        int end = fieldEnd(parcel, header);
        // A zero-size field gives null without reading anything from the parcel.
        return end == parcel.dataPosition() ? null : endAt(parcel, end, parcel.readString());
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int end = fieldEnd(parcel, header);
        return end == parcel.dataPosition() ? null : endAt(parcel, end, parcel.readStrongBinder());
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        int end = fieldEnd(parcel, header);
        return end == parcel.dataPosition() ? null : endAt(parcel, end, parcel.readBundle());
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = fieldEnd(parcel, header);
        return end == parcel.dataPosition() ? null : endAt(parcel, end, creator.createFromParcel(parcel));
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = fieldEnd(parcel, header);
        return end == parcel.dataPosition() ? null : endAt(parcel, end, parcel.createTypedArray(creator));
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = fieldEnd(parcel, header);
        return end == parcel.dataPosition() ? null : endAt(parcel, end, parcel.createTypedArrayList(creator));
    }

    /**
     * Thrown when a parcel does not hold a well-formed object.
     */
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            // The message ends with the position and size at the moment of the error.
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }
}
