/*
 * Exposes three ParcelHelper static methods under the read and write names some proxies call. Each
 * passes its arguments straight through and returns the helper's result.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelHelper;

/** {@link ParcelHelper} under the names some proxies use. */
public final class ParcelCodec extends ParcelHelper {
    /**
     * The constructor is private because only the static forwarding methods are used.
     */
    private ParcelCodec() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelableValue(parcel, creator);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        writeParcelableValue(parcel, value);
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        writeInterfaceValue(parcel, value);
    }
}
