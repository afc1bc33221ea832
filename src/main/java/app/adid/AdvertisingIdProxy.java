/*
 * Binder client for the advertising-ID interface. Each call builds a request parcel starting with
 * the interface token and sends it through transact under a fixed code. It then reads one value
 * from the reply and recycles the reply.
 */
package app.adid;

import android.annotation.SuppressLint;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements AdvertisingIdInterface {

  public final IBinder binder;

  public AdvertisingIdProxy(IBinder binder) {
    this.binder = binder;
  }

  public final Parcel createRequestParcel() {
    Parcel data = Parcel.obtain();
      data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
      return data;
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }

  /**
   * The request parcel is always recycled in the finally block. readException rethrows any error
   * the remote side wrote. On failure the reply is recycled here; on success the caller owns it
   * and must recycle it.
   */
  public final Parcel transact(int code, Parcel data) throws RemoteException {
    @SuppressLint("Recycle")
    Parcel reply;
    try {
      reply = Parcel.obtain();
      try {
        binder.transact(code, data, reply, 0);
        reply.readException();
        return reply;
      } catch (RemoteException | RuntimeException e) {
        reply.recycle();
        throw e;
      }
    } finally {
      data.recycle();
    }
  }

  @Override
  public final boolean setAdTrackingOptOut(boolean adTrackingOptOut) throws RemoteException {
    Parcel parcel = createRequestParcel();
    // Booleans travel as ints, 1 for true and 0 for false. The reply is decoded the same way, with
    // any nonzero int meaning true.
    parcel.writeInt(adTrackingOptOut ? 1 : 0);
    Parcel reply = transact(2, parcel);

    boolean result = reply.readInt() != 0;
    reply.recycle();
    return result;
  }

  @Override
  public final boolean isLimitAdTrackingEnabled() throws RemoteException {
    Parcel reply = transact(6, createRequestParcel());
    boolean enabled = reply.readInt() != 0;
    reply.recycle();
    return enabled;
  }

  @Override
  public final String getId() throws RemoteException {
    // The reply carries the ID as a string, read before the reply is recycled.
    Parcel reply = transact(1, createRequestParcel());
    String id = reply.readString();
    reply.recycle();
    return id;
  }
}
