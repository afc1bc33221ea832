/*
 * Handles code 1 by asking the bridged callback whether it consumed the my-location button click.
 * It then replies with the success header followed by the answer as an int, 1 for true or 0 for
 * false; other codes return false.
 */
package app.maps.binder;

import android.os.Parcel;
import android.os.RemoteException;

import streetview.MyLocationButtonClickListenerBridge;
import parcel.BinderStub;

public abstract class OnMyLocationButtonClickListenerStub extends BinderStub implements OnMyLocationButtonClickListener {

   public OnMyLocationButtonClickListenerStub() {
      super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel src, Parcel dest, int flags) throws RemoteException {
      if (code != 1) {
         return false;
      }
      boolean result = ((MyLocationButtonClickListenerBridge) this).callback.onMyLocationButtonClick();

      dest.writeNoException();
      dest.writeInt(result ? 1 : 0);
      return true;
   }
}
