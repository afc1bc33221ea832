/*
 * Client-side binder proxy for the projection delegate that sends transaction 3 and decodes the
 * visible region from the reply.
 */
package app.maps.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.internal.BaseProxy;
import app.maps.internal.ParcelCodec;
import com.google.android.gms.maps.model.VisibleRegion;

public final class ProjectionProxy extends BaseProxy implements IProjectionDelegate {
  public ProjectionProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
  }

  @Override
  public final VisibleRegion getVisibleRegion() throws RemoteException {
    Parcel reply = callForReply(3, obtainData());
    // The region is decoded before the reply is recycled, since a recycled parcel must not be read
    // again.
    VisibleRegion region = ParcelCodec.readParcelable(reply, VisibleRegion.CREATOR);
    reply.recycle();
    return region;
  }
}
