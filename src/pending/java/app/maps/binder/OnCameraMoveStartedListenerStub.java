package app.maps.binder;

import android.os.Parcel;
import android.os.RemoteException;

import app.map.ui.MainStateViewModel;
import app.map.ui.ViewModelListener;
import maps.CameraMoveStartedListenerBridge;
import parcel.BinderStub;

/**
 * Binder stub reacting to camera movement starts by updating the view model.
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
      // The int is the reason the camera started moving.
      int param = src.readInt();
      MainStateViewModel viewModel = ((ViewModelListener) ((CameraMoveStartedListenerBridge) this).listener).viewModel;

      // A reason of 1 turns tracking off; every other reason leaves tracking unchanged.
      if (param == 1) {
         viewModel.trackingEnabled.setValue(Boolean.FALSE);
      }
      dest.writeNoException();
      return true;
   }
}
