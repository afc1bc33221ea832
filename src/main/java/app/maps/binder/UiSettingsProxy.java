/*
 * Client-side binder proxy for the UI settings delegate: each setter writes its boolean as one int
 * and sends it under the code that selects that setting.
 */
package app.maps.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.internal.BaseProxy;

public final class UiSettingsProxy extends BaseProxy implements IUiSettingsDelegate {
  public UiSettingsProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
  }

  @Override
  public final void setMapToolbarEnabled(boolean mapToolbarEnabled) throws RemoteException {
    Parcel data = obtainData();
    // Booleans travel as int 1 for true and 0 for false.
    data.writeInt(mapToolbarEnabled ? 1 : 0);
    // Code 18 selects the map toolbar setting.
    call(18, data);
  }

  @Override
  public final void setRotateGesturesEnabled(boolean rotateGesturesEnabled) throws RemoteException {
    Parcel data = obtainData();
    data.writeInt(rotateGesturesEnabled ? 1 : 0);
    // Code 7 selects the rotate-gestures setting.
    call(7, data);
  }

  @Override
  public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
    Parcel data = obtainData();
    data.writeInt(enabled ? 1 : 0);
    // Code 1 selects the zoom-controls setting.
    call(1, data);
  }

  @Override
  public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
    Parcel data = obtainData();
    data.writeInt(enabled ? 1 : 0);
    // Code 3 selects the my-location button setting.
    call(3, data);
  }
}
