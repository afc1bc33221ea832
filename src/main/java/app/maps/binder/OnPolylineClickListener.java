package app.maps.binder;

import android.os.IInterface;

/**
 * Marker interface for a remote map event listener binder.
 */
public interface MapEventListener extends IInterface {}
