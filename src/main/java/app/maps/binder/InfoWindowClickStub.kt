/*
 * Receives info-window click transactions, wraps the marker binder as a Marker and forwards it to
 * the bridge's callback.
 */
package app.maps.binder

import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.maps.model.Marker
import parcel.IMarkerDelegate
import parcel.BinderStub
import streetview.InfoWindowClickListenerBridge
import java.util.Objects

abstract class InfoWindowClickStub : BinderStub("com.google.android.gms.maps.internal.IOnInfoWindowClickListener"),
    OnInfoWindowClickListener {
    @Throws(RemoteException::class)
    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        // Only transaction code 1 is handled, and every other code reports false.
        if (code != 1) {
            return false
        }

        val it = IMarkerDelegate.asInterface(data.readStrongBinder())
        // A null marker delegate throws NullPointerException here, before the callback runs.
        Objects.requireNonNull(it, "null reference")
        (this as InfoWindowClickListenerBridge).callback.onInfoWindowClick(Marker(it))
        // The success header is written only after the callback returns normally.
        reply.writeNoException()
        return true
    }
}
