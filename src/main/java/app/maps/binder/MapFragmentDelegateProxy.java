/*
 * Client-side binder proxy that forwards a map fragment's lifecycle events and map requests to a
 * remote fragment delegate. Most lifecycle calls send an empty or argument-only parcel through
 * transactOneWay and read nothing back. onCreateView and onSaveInstanceState use transact instead,
 * because they need the reply: a wrapped view, or saved state copied into the caller's bundle.
 * getMapAsync sends the callback as a binder so the remote side can call back into it.
 */
package app.maps.binder;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import parcel.BinderProxy;
import parcel.ParcelHelper;
import app.utils.RangeFormatter;
import app.dynamic.WrappedObject;

public final class MapFragmentDelegateProxy extends BinderProxy implements IMapFragmentDelegate {

   public MapFragmentDelegateProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
   }

   @Override
   public final void onStart() throws RemoteException {
      transactOneWay(16, obtainParcel());
   }

   @Override
   public final void onStop() throws RemoteException {
      transactOneWay(7, obtainParcel());
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
      Parcel obtainParcel = obtainParcel();
      ParcelHelper.writeParcelableValue(obtainParcel, bundle);
      // Code 10 is sent with the current state and answered with an int flag. A non-zero flag
      // means a bundle follows, which is read into the same Bundle object, so the caller sees the
      // saved state without a return value.
      Parcel reply = transact(10, obtainParcel);
      if (reply.readInt() != 0) {
         bundle.readFromParcel(reply);
      }
      // The reply parcel is recycled here because nothing else takes ownership of it.
      reply.recycle();
   }

   @Override
   public final void onRestart() throws RemoteException {
      transactOneWay(15, obtainParcel());
   }

   @Override
   public final void onInflate(Bundle bundle) throws RemoteException {
      Parcel obtainParcel = obtainParcel();
      ParcelHelper.writeParcelableValue(obtainParcel, bundle);
      transactOneWay(3, obtainParcel);
   }

   @Override
   public final WrappedObject onCreateView(WrappedObject layoutInflaterWrapped, WrappedObject viewGroupWrapped, Bundle savedInstanceState) throws RemoteException {
      Parcel obtainParcel = obtainParcel();
      ParcelHelper.writeInterfaceValue(obtainParcel, layoutInflaterWrapped);
      ParcelHelper.writeInterfaceValue(obtainParcel, viewGroupWrapped);
      ParcelHelper.writeParcelableValue(obtainParcel, savedInstanceState);
      // Arguments go in this order: layout inflater wrapper, parent view group wrapper, then saved
      // state, matching what code 4 expects.
      return RangeFormatter.fromParcel(transact(4, obtainParcel));
   }

   @Override
   public final void onCreate(WrappedObject activityWrapped, GoogleMapOptions googleMapOptions, Bundle savedInstanceState) throws RemoteException {
      Parcel obtainParcel = obtainParcel();
      ParcelHelper.writeInterfaceValue(obtainParcel, activityWrapped);
      ParcelHelper.writeParcelableValue(obtainParcel, googleMapOptions);
      ParcelHelper.writeParcelableValue(obtainParcel, savedInstanceState);
      transactOneWay(2, obtainParcel);
   }

   @Override
   public final void onDestroy() throws RemoteException {
      transactOneWay(8, obtainParcel());
   }

   @Override
   public final void onLowMemory() throws RemoteException {
      transactOneWay(9, obtainParcel());
   }

   @Override
   public final void onPause() throws RemoteException {
      transactOneWay(6, obtainParcel());
   }

   @Override
   public final void onResume() throws RemoteException {
      transactOneWay(5, obtainParcel());
   }

   @Override
   public final void getMapAsync(OnMapReadyCallback callback) throws RemoteException {
      Parcel parcel = obtainParcel();
      ParcelHelper.writeInterfaceValue(parcel, callback);
      transactOneWay(12, parcel);
   }
}
