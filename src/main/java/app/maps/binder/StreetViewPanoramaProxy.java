/*
 * Client-side binder proxy bound to the street view panorama delegate descriptor; it declares no
 * calls beyond its constructor.
 */
package app.maps.binder;

import android.os.IBinder;

import app.maps.internal.BaseProxy;

public final class StreetViewPanoramaProxy extends BaseProxy implements StreetViewPanoramaDelegate {
  public StreetViewPanoramaProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
  }
}
