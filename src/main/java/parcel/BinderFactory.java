package parcel;

import android.os.IBinder;

/** Finds the marker delegate behind a binder; the map runs in this process. */
public final class BinderFactory {
    private BinderFactory() {
    }

    public static IMarkerDelegate asInterface(IBinder binder) {
        return binder == null ? null : (IMarkerDelegate) binder.queryLocalInterface(IMarkerDelegate.DESCRIPTOR);
    }
}
