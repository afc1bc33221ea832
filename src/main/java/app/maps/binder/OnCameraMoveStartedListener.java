/*
 * Binder interface type for the remote camera-move-started listener, declaring no methods.
 */
package app.maps.binder;

import android.os.IInterface;

public interface OnCameraMoveStartedListener extends IInterface {}
