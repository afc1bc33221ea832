/*
 * Binder interface type for the remote map-loaded callback, declaring no methods.
 */
package app.maps.binder;

import android.os.IInterface;

public interface OnMapLoadedCallback extends IInterface {}
