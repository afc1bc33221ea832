/*
 * Binder interface type for the remote marker-click listener, declaring no methods.
 */
package app.maps.binder;

import android.os.IInterface;

public interface OnMarkerClickListener extends IInterface {}
