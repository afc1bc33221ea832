/*
 * Handles code 1 from the remote map by wrapping the clicked marker's binder in a Marker and
 * asking the bridged listener whether it consumed the click.
 */
package app.maps.binder;

import android.os.Parcel;
import android.os.RemoteException;

import streetview.MarkerClickListenerBridge;
import com.google.android.gms.maps.model.Marker;
import parcel.BinderStub;
import parcel.IMarkerDelegate;

public abstract class OnMarkerClickListenerStub extends BinderStub implements OnMarkerClickListener {

   public OnMarkerClickListenerStub() {
      super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel src, Parcel dest, int flags) throws RemoteException {

      if (code != 1) {
         return false;
      }

      IMarkerDelegate markerDelegate = IMarkerDelegate.asInterface(src.readStrongBinder());
      Marker marker = new Marker(markerDelegate);
      boolean result = ((MarkerClickListenerBridge) this).listener.onMarkerClick(marker);

      dest.writeNoException();
      // The boolean result follows the header as an int: 1 for true, 0 for false.
      dest.writeInt(result ? 1 : 0);
      return true;
   }
}
