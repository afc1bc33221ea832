package parcel;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads the binder calls' arguments: a parcelable behind a 0/1 presence flag, an
 * interface as its binder.
 */
public class ParcelHelper {
    protected ParcelHelper() {
    }

    public static <T extends Parcelable> T readParcelableValue(Parcel parcel, Parcelable.Creator<T> creator) {
        // Must mirror writeParcelableValue: a 0 flag reads as null, and any other int means a
        // value follows.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelableValue(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeInterfaceValue(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
