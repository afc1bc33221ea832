package app.maps.binder;

import android.os.IInterface;

/**
 * Marker interface for the remote info window click listener binder.
 */
public interface OnInfoWindowClickListener extends IInterface {}
