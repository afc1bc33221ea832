package app.maps.binder;

import android.os.IInterface;

/**
 * Marker interface for the remote polyline click listener binder.
 */
public interface OnPolylineClickListener extends IInterface {}
