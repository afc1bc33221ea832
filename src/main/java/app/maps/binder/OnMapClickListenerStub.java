/*
 * Turns code 1 from the remote map into an onMapClick call on the bridged callback and replies
 * with only a success header; other codes return false.
 */
package app.maps.binder;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import streetview.MapClickListenerBridge;
import parcel.BinderStub;
import parcel.ParcelHelper;

public abstract class OnMapClickListenerStub extends BinderStub implements OnMapClickListener {

   public OnMapClickListenerStub() {
      super("com.google.android.gms.maps.internal.IOnMapClickListener");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel src, Parcel dest, int flags) throws RemoteException {
      if (code != 1) {
         return false;
      }
      // The clicked point arrives as a parcelable LatLng, rebuilt through its CREATOR.
      LatLng latLng = ParcelHelper.readParcelableValue(src, LatLng.CREATOR);

      ((MapClickListenerBridge) this).callback.onMapClick(latLng);
      dest.writeNoException();
      return true;
   }
}
