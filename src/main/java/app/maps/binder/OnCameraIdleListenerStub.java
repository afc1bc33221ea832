/*
 * On code 1 from the remote map, calls onCameraIdle on the bridged callback and writes an empty
 * success reply; any other code returns false, which reports it as unhandled.
 */
package app.maps.binder;

import android.os.Parcel;
import android.os.RemoteException;

import streetview.CameraIdleListenerBridge;
import parcel.BinderStub;

public abstract class OnCameraIdleListenerStub extends BinderStub implements OnCameraIdleListener {

   public OnCameraIdleListenerStub() {
      super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel src, Parcel dest, int flags) throws RemoteException {
      if (code != 1) {
         return false;
      }
      ((CameraIdleListenerBridge) this).callback.onCameraIdle();

      dest.writeNoException();
      return true;
   }
}
