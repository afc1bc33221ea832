package camera;

import com.google.android.gms.maps.CameraUpdate;

import app.dynamic.WrappedObject;

/** A {@link CameraUpdate} made straight from the maps module's camera update factory. */
public final class CameraChange extends CameraUpdate {
    public CameraChange(WrappedObject wrapped) {
        super(wrapped);
    }
}
