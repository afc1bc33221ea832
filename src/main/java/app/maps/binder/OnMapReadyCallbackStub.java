/*
 * Receives the ready map from the remote side under code 1 and passes it to this stub's own
 * onMapReady, which subclasses implement.
 */
package app.maps.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import parcel.BinderStub;

public abstract class OnMapReadyCallbackStub extends BinderStub implements OnMapReadyCallback {

   public OnMapReadyCallbackStub() {
      super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel src, Parcel dest, int flags) throws RemoteException {
      IGoogleMapDelegate googleMapDelegate;

      if (code != 1) {
         return false;
      }

      IBinder iBinder = src.readStrongBinder();
      // A null binder gives a null delegate. A binder from this process is used directly as its
      // local IGoogleMapDelegate, and any other binder is wrapped in GoogleMapDelegateProxy so its
      // calls cross the process boundary.
      if (iBinder == null) googleMapDelegate = null;
      else {
         IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
         if (iInterface instanceof IGoogleMapDelegate) googleMapDelegate = (IGoogleMapDelegate) iInterface;
         else googleMapDelegate = new GoogleMapDelegateProxy(iBinder);
      }

      onMapReady(googleMapDelegate);

      dest.writeNoException();
      return true;
   }
}
