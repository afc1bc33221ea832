package lifecycle;

import android.os.Binder;
import android.os.IBinder;

import app.dynamic.WrappedObject;

/**
 * Wraps an object as a binder so it can pass through the map binder calls; only this process can
 * unwrap it.
 */
public final class ObjectHandle<T> extends Binder implements WrappedObject {
    private final T object;

    public ObjectHandle(T object) {
        this.object = object;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Null gives null; any binder that is not an ObjectHandle, such as a proxy from another
     * process, throws IllegalArgumentException.
     */
    public static Object unwrap(WrappedObject wrapped) {
        if (wrapped == null) {
            return null;
        }
        IBinder binder = wrapped.asBinder();
        if (binder instanceof ObjectHandle) {
            return ((ObjectHandle<?>) binder).object;
        }
        throw new IllegalArgumentException("not an object wrapped in this process");
    }
}
