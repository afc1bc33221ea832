/*
 * On code 1 from the remote map, calls onMapLoaded on the bridged callback and writes an empty
 * success reply; there are no arguments to read, and other codes return false.
 */
package app.maps.binder;

import android.os.Parcel;
import android.os.RemoteException;

import parcel.BinderStub;
import streetview.MapLoadedCallbackBridge;

public abstract class OnMapLoadedCallbackStub extends BinderStub implements OnMapLoadedCallback {

   public OnMapLoadedCallbackStub() {
      super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel src, Parcel dest, int flags) throws RemoteException {
      if (code != 1) {
         return false;
      }
      ((MapLoadedCallbackBridge) this).callback.onMapLoaded();
      dest.writeNoException();
      return true;
   }
}
