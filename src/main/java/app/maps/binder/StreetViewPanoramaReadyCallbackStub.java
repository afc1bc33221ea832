/*
 * Receives the ready Street View panorama from the remote side under code 1 and turns its binder
 * into a delegate. It wraps that delegate in a StreetViewPanorama and hands it to the bridged
 * callback before replying with the success header.
 */
package app.maps.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import streetview.StreetViewPanoramaReadyCallbackBridge;
import com.google.android.gms.maps.StreetViewPanorama;
import parcel.BinderStub;

public abstract class StreetViewPanoramaReadyCallbackStub extends BinderStub implements StreetViewPanoramaReadyCallback {

   public StreetViewPanoramaReadyCallbackStub() {
      super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel src, Parcel dest, int flags) throws RemoteException {
      if (code != 1) {
         return false;
      }
      IBinder streetViewPanoramaDelegate = src.readStrongBinder();

      StreetViewPanoramaDelegate delegate;
      // A null binder gives a null delegate, which is still wrapped and delivered. A binder living
      // in this process is used directly, and any other binder is reached through
      // StreetViewPanoramaProxy.
      if (streetViewPanoramaDelegate == null) {
         delegate = null;
      } else {
         IInterface queryLocalInterface =
               streetViewPanoramaDelegate.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
         if (queryLocalInterface instanceof StreetViewPanoramaDelegate) {
            delegate = (StreetViewPanoramaDelegate) queryLocalInterface;
         } else {
            delegate = new StreetViewPanoramaProxy(streetViewPanoramaDelegate);
         }
      }
      StreetViewPanorama panoramaHandle = new StreetViewPanorama(delegate);
      ((StreetViewPanoramaReadyCallbackBridge) this).callback.onStreetViewPanoramaReady(panoramaHandle);
      dest.writeNoException();
      return true;
   }
}
