/*
 * Answers info-window requests from the remote map with views from a local callback. Code 1 asks
 * for a whole window and code 2 only for its contents. Both cases read the marker's binder, wrap
 * it in a Marker and reply with the returned view inside an ObjectHandle.
 */
package app.maps.binder;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import streetview.InfoWindowAdapterBridge;
import com.google.android.gms.maps.model.Marker;
import parcel.BinderStub;
import parcel.IMarkerDelegate;
import parcel.ParcelHelper;
import lifecycle.ObjectHandle;

public abstract class InfoWindowAdapterStub extends BinderStub implements InfoWindowAdapter {

   public InfoWindowAdapterStub() {
      super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel src, Parcel dest, int flags) throws RemoteException {
      switch (code) {
         case 1: {
            IMarkerDelegate markerDelegate = IMarkerDelegate.asInterface(src.readStrongBinder());
            Marker marker = new Marker(markerDelegate);
            // Because of this cast, any concrete subclass must be an InfoWindowAdapterBridge, or
            // dispatch throws ClassCastException.
            View window = ((InfoWindowAdapterBridge) this).callback.getInfoWindow(marker);

            ObjectHandle objectWrapper = new ObjectHandle<>(window);
            // The no-exception header must come before the result, since the caller reads the
            // reply in that order.
            dest.writeNoException();
            ParcelHelper.writeInterfaceValue(dest, objectWrapper);
            return true;
         }
         case 2: {
            IMarkerDelegate markerDelegate = IMarkerDelegate.asInterface(src.readStrongBinder());
            Marker marker = new Marker(markerDelegate);
            View contents = ((InfoWindowAdapterBridge) this).callback.getInfoContents(marker);

            ObjectHandle objectWrapper = new ObjectHandle<>(contents);
            dest.writeNoException();
            ParcelHelper.writeInterfaceValue(dest, objectWrapper);
            return true;
         }
         default:
            return false;
      }
   }
}
