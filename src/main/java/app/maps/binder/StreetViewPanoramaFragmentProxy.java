/*
 * Client-side binder proxy that turns each street view fragment delegate call into a binder
 * transaction. Each method gets an argument parcel from obtainData, writes its arguments in a
 * fixed order, and sends it under its own transaction code. It uses call when nothing is read
 * back, and callForReply when a result comes back in a reply parcel that it recycles after
 * reading.
 */
package app.maps.binder;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.WrappedObject;
import app.maps.internal.BaseProxy;
import app.maps.internal.ParcelCodec;
import app.utils.RangeFormatter;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

public final class StreetViewPanoramaFragmentProxy extends BaseProxy implements IStreetViewPanoramaFragmentDelegate {
  public StreetViewPanoramaFragmentProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate");
  }

  @Override
  public final void onCreate(WrappedObject activity, StreetViewPanoramaOptions options, Bundle bundle) throws RemoteException {
    Parcel data = obtainData();
    // Wrapped objects go over as binder interfaces, and the argument order here must match what
    // the remote side reads for code 2.
    ParcelCodec.writeInterface(data, activity);
    // the options are not sent; an empty slot is written in their place
    ParcelCodec.writeParcelable(data, null);
    ParcelCodec.writeParcelable(data, bundle);
    call(2, data);
  }

  @Override
  public final WrappedObject onCreateView(WrappedObject inflater, WrappedObject container, Bundle bundle) throws RemoteException {
    Parcel data = obtainData();
    ParcelCodec.writeInterface(data, inflater);
    ParcelCodec.writeInterface(data, container);
    ParcelCodec.writeParcelable(data, bundle);
    Parcel reply = callForReply(4, data);
    // The reply holds the created view as a wrapped binder object, which is read before the reply
    // is recycled.
    WrappedObject view = RangeFormatter.readWrappedObject(reply);
    reply.recycle();
    return view;
  }

  @Override
  public final void getStreetViewPanoramaAsync(StreetViewPanoramaReadyCallback callback) throws RemoteException {
    Parcel data = obtainData();
    ParcelCodec.writeInterface(data, callback);
    call(12, data);
  }

  @Override
  public final void onDestroy() throws RemoteException {
    // Lifecycle calls without arguments differ only by code: 8 destroy, 9 low memory, 6 pause, 13
    // restart, 5 resume, 14 start, 7 stop.
    call(8, obtainData());
  }

  @Override
  public final void onInflate(Bundle bundle) throws RemoteException {
    Parcel data = obtainData();
    ParcelCodec.writeParcelable(data, bundle);
    call(3, data);
  }

  @Override
  public final void onLowMemory() throws RemoteException {
    call(9, obtainData());
  }

  @Override
  public final void onPause() throws RemoteException {
    call(6, obtainData());
  }

  @Override
  public final void onRestart() throws RemoteException {
    call(13, obtainData());
  }

  @Override
  public final void onResume() throws RemoteException {
    call(5, obtainData());
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
    Parcel data = obtainData();
    ParcelCodec.writeParcelable(data, bundle);
    Parcel reply = callForReply(10, data);
    // A leading nonzero int flags that a bundle follows, and that bundle is read into the caller's
    // bundle in place. With 0, the caller's bundle is left as it was.
    if (reply.readInt() != 0) {
      bundle.readFromParcel(reply);
    }
    reply.recycle();
  }

  @Override
  public final void onStart() throws RemoteException {
    call(14, obtainData());
  }

  @Override
  public final void onStop() throws RemoteException {
    call(7, obtainData());
  }
}
