/*
 * Binder interface type for the remote camera-idle listener, declaring no methods.
 */
package app.maps.binder;

import android.os.IInterface;

public interface OnCameraIdleListener extends IInterface {}
