/*
 * Binder interface type for the remote map long-click listener, declaring no methods.
 */
package app.maps.binder;

import android.os.IInterface;

public interface OnMapLongClickListener extends IInterface {}
