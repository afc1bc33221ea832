/*
 * Receives long-press events from the remote map as code 1 and forwards them to the bridged
 * callback; other codes return false without reading the request.
 */
package app.maps.binder;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import streetview.MapLongClickListenerBridge;
import parcel.BinderStub;
import parcel.ParcelHelper;

public abstract class OnMapLongClickListenerStub extends BinderStub implements OnMapLongClickListener {

   public OnMapLongClickListenerStub() {
      super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel src, Parcel dest, int flags) throws RemoteException {
      if (code != 1) {
         return false;
      }
      // The pressed point is the only argument, a parcelable LatLng rebuilt through its CREATOR.
      LatLng latLng = ParcelHelper.readParcelableValue(src, LatLng.CREATOR);

      ((MapLongClickListenerBridge) this).callback.onMapLongClick(latLng);

      dest.writeNoException();
      return true;
   }
}
