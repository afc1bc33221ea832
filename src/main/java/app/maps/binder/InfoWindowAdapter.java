/*
 * Binder interface type for the remote info-window adapter callback, declaring no methods.
 */
package app.maps.binder;

import android.os.IInterface;

public interface InfoWindowAdapter extends IInterface {}
