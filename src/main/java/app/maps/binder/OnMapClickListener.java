package app.maps.binder;

import android.os.IInterface;

/**
 * Marker interface for the remote map click listener binder.
 */
public interface OnMapClickListener extends IInterface {}
