// Stand-in for Play services' SafeParcelReader (Play services is not served here): reads the safe
// parcel format, an object header and fields each tagged with an id (low 16 bits) and a size (high
// 16 bits, or 0xffff with the size in the next int).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    private static int readSize(Parcel parcel, int header) {
        return (header & 0xffff0000) != 0xffff0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Throws IllegalStateException here, where Play services throws
        // SafeParcelReader.ParseException, a RuntimeException.
        if ((char) header != 20293 || size < 0 || start + size > parcel.dataSize()) {
            throw new IllegalStateException("Invalid safe parcel header " + Integer.toHexString(header));
        }
        return start + size;
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Integer readIntegerObject(Parcel parcel, int header) {
        return readSize(parcel, header) == 0 ? null : parcel.readInt();
    }

    public static int readInt(Parcel parcel, int header) {
        // Ignores the field size; Play services' reader throws ParseException unless it is four
        // bytes.
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        // The size is ignored here too; Play services' reader requires eight bytes.
        readSize(parcel, header);
        return parcel.readLong();
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static byte readByte(Parcel parcel, int header) {
        readSize(parcel, header);
        return (byte) parcel.readInt();
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            // Play services throws ParseException here instead.
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }
}
