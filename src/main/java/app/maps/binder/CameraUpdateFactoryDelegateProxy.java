/*
 * Client-side binder proxy that asks a remote camera-update factory to build camera updates. Each
 * method obtains a request parcel from the base class and writes its arguments in a fixed order.
 * It then sends the parcel with a method-specific transaction code and passes the reply parcel to
 * RangeFormatter.fromParcel, which yields the returned WrappedObject. The codes and the argument
 * order must match what the remote side reads, or the call reaches the wrong method or misreads
 * its input.
 */
package app.maps.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import parcel.BinderProxy;
import parcel.ParcelHelper;
import app.utils.RangeFormatter;
import app.dynamic.WrappedObject;

public final class CameraUpdateFactoryDelegateProxy extends BinderProxy implements ICameraUpdateFactoryDelegate {

   public CameraUpdateFactoryDelegateProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
   }

   @Override
   public final WrappedObject newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
      Parcel obtainParcel = obtainParcel();
      ParcelHelper.writeParcelableValue(obtainParcel, latLng);
      obtainParcel.writeFloat(zoom);
      // Transaction code 9 carries the target point first and then the zoom float; swapping these
      // two writes would shift every field the remote side reads.
      return RangeFormatter.fromParcel(transact(9, obtainParcel));
   }

   @Override
   public final WrappedObject newLatLng(LatLng latLng) throws RemoteException {
      Parcel obtainParcel = obtainParcel();
      ParcelHelper.writeParcelableValue(obtainParcel, latLng);
      return RangeFormatter.fromParcel(transact(8, obtainParcel));
   }

   @Override
   public final WrappedObject scrollBy(float xPixel, float yPixel) throws RemoteException {
      Parcel obtainParcel = obtainParcel();
      obtainParcel.writeFloat(xPixel);
      obtainParcel.writeFloat(yPixel);
      return RangeFormatter.fromParcel(transact(3, obtainParcel));
   }

   @Override
   public final WrappedObject newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
      Parcel obtainParcel = obtainParcel();
      ParcelHelper.writeParcelableValue(obtainParcel, cameraPosition);
      return RangeFormatter.fromParcel(transact(7, obtainParcel));
   }

   @Override
   public final WrappedObject zoomTo(float zoom) throws RemoteException {
      Parcel parcel = obtainParcel();
      parcel.writeFloat(zoom);
      return RangeFormatter.fromParcel(transact(4, parcel));
   }
}
