/*
 * Dispatches code 1 from the remote map to the bridged listener; any other code is reported as
 * unhandled by returning false.
 */
package app.maps.binder;

import android.os.Parcel;
import android.os.RemoteException;

import parcel.BinderStub;
import streetview.CameraMoveStartedListenerBridge;

/**
 * Binder stub forwarding camera movement starts, with their reason, to the bridged listener.
 */
public abstract class OnCameraMoveStartedListenerStub extends BinderStub implements OnCameraMoveStartedListener {

   public OnCameraMoveStartedListenerStub() {
      super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel src, Parcel dest, int flags) throws RemoteException {
      if (code != 1) {
         return false;
      }
      // The reason is the only argument; it is read as an int and passed through unchanged, and
      // the reply carries only the no-exception header.
      int reason = src.readInt();
      ((CameraMoveStartedListenerBridge) this).callback.onCameraMoveStarted(reason);
      dest.writeNoException();
      return true;
   }
}
