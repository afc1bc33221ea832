package app.maps.binder

import android.os.Parcel
import android.os.RemoteException
import app.map.ui.InfoWindowListener
import app.map.ui.OpenRouteDetailsListener
import com.MpFish.ObreVia.R
import com.google.android.material.snackbar.Snackbar
import com.obrevia.ui.MarkerInfo
import mapmodel.MapPolyline
import mapsinternal.BinderStub
import mapsinternal.PolylineBinder
import streetview.PanoramaMarkerListenerStub

abstract class PolylineClickStub : BinderStub("com.google.android.gms.maps.internal.IOnPolylineClickListener"),
    MapEventListener {
    @Throws(RemoteException::class)
    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        // Only transaction code 1 is handled here; any other code is reported as not handled.
        if (code != 1) {
            return false
        }
        val polyline = MapPolyline(PolylineBinder.asInterface(data.readStrongBinder()))
        // Blank parts are dropped, so name "A" and text "B" give "A,\nB", and a blank text gives
        // just "A".
        val snackbar = ((this as PanoramaMarkerListenerStub).callback as InfoWindowListener).let {
            Snackbar.make(
                it.dataBinding.coordinatorLayout,
                listOf((polyline.getTag() as MarkerInfo).name, (polyline.getTag() as MarkerInfo).text).filterNot { it.isBlank() }
                    .joinToString(",\n"),
                Snackbar.LENGTH_LONG
            ).apply {
                // The action opens the route details for the clicked polyline.
                setAction(
                    it.activity.getString(R.string.edit_point),
                    OpenRouteDetailsListener(it.activity, polyline)
                )
            }
        }
        snackbar.show()
        // The caller expects the no-exception header in the reply.
        reply.writeNoException()
        return true
    }
}
