/*
 * Binder interface type for the remote Street View panorama ready callback.
 */
package app.maps.binder;

import android.os.IInterface;

public interface StreetViewPanoramaReadyCallback extends IInterface {}
