/*
 * Turns the strong binder read from a reply parcel into a WrappedObject, preferring an object that
 * lives in this process over a new wrapper.
 */
package app.utils;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.dynamic.WrappedObject;

/** Reads a wrapped object from a binder reply. */
public final class RangeFormatter {
    private RangeFormatter() {
    }

    public static WrappedObject fromParcel(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(WrappedObject.DESCRIPTOR);
        // A binder from this process yields its own WrappedObject; any other binder is wrapped by
        // a lambda.
        return local instanceof WrappedObject ? (WrappedObject) local : () -> binder;
    }

    public static WrappedObject readWrappedObject(Parcel reply) {
        return fromParcel(reply);
    }
}
