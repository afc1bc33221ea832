package app.dynamic;

import android.os.IInterface;

/**
 * An object handed across the map binder as a binder of its own (Play services' IObjectWrapper);
 * {@link lifecycle.ObjectHandle} wraps and unwraps it.
 */
public interface WrappedObject extends IInterface {
    /**
     * Must match Play services' interface name, since the binder checks it on each call.
     */
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
