package app.maps.binder;

import android.os.IInterface;

/**
 * Marker interface for the remote my-location button click listener binder.
 */
public interface OnMyLocationButtonClickListener extends IInterface {}
