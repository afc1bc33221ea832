package app.maps.internal;

import android.os.IInterface;

/** A polygon on the map; the app draws none. */
public interface IPolygonDelegate extends IInterface {}
