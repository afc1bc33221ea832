/*
 * Handles polyline click transactions by wrapping the received binder as a Polyline and passing it
 * to the bridge's callback.
 */
package app.maps.binder

import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.maps.model.Polyline
import mapsinternal.IPolylineDelegate
import parcel.BinderStub
import streetview.PolylineClickListenerBridge

abstract class PolylineClickStub : BinderStub("com.google.android.gms.maps.internal.IOnPolylineClickListener"),
    OnPolylineClickListener {
    @Throws(RemoteException::class)
    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        // Any code other than 1 returns false, and the parcel is left unread.
        if (code != 1) {
            return false
        }
        val polyline = Polyline(IPolylineDelegate.asInterface(data.readStrongBinder()))
        (this as PolylineClickListenerBridge).callback.onPolylineClick(polyline)
        // Only after the callback returns is the reply marked as having no exception.
        reply.writeNoException()
        return true
    }
}
