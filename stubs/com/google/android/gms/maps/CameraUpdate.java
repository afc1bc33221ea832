// Stand-in for the Google Maps SDK's CameraUpdate (Play services maps is not served here): a camera
// move made by the maps module, wrapped to pass back to it.
package com.google.android.gms.maps;

import java.util.Objects;

import app.dynamic.WrappedObject;

public class CameraUpdate {
    public final WrappedObject wrapped;

    public CameraUpdate(WrappedObject wrapped) {
        this.wrapped = Objects.requireNonNull(wrapped, "null reference");
    }
}
