package app.maps.binder

import android.content.Intent
import android.os.Parcel
import android.os.RemoteException
import app.map.ui.ActivityListener
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.obrevia.action.details.RouteDetailsActivity
import com.obrevia.ui.MarkerInfo
import logging.Logger
import mapsinternal.BinderStub
import mapsinternal.MarkerBinder
import streetview.PanoramaChangeListenerStub
import wrapper.WrappedObjects
import java.util.Objects

abstract class InfoWindowClickStub : BinderStub("com.google.android.gms.maps.internal.IOnInfoWindowClickListener"),
    OnInfoWindowClickListener {
    @Throws(RemoteException::class)
    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        // Only transaction code 1 is handled here; any other code is reported as not handled.
        if (code != 1) {
            return false
        }

        val it = MarkerBinder.asInterface(data.readStrongBinder())
        // This object must also be a PanoramaChangeListenerStub whose callback is an
        // ActivityListener, or these casts throw.
        val activity = ((this as PanoramaChangeListenerStub).callback as ActivityListener).activity
        Objects.requireNonNull(it, "null reference")

        // the marker's tag is read through the binder on every access
        fun tag(): Any? = try {
            WrappedObjects.unwrap(it.getWrappedTag())
        } catch (e: RemoteException) {
            // Wrapped in an unchecked exception so the local function needs no throws clause.
            throw RuntimeRemoteException(e)
        }

        val route = tag()
        if (route != null) {
            Logger.info("open details activity for route - ${tag()}")
            // Any non-null tag that is not a MarkerInfo makes the cast below throw.
            activity.startActivity(
                Intent(activity, RouteDetailsActivity::class.java).putExtra(
                    "id",
                    (tag() as MarkerInfo).routeId
                )
            )
        }
        // The caller expects the no-exception header in the reply before it reads on.
        reply.writeNoException()
        return true
    }
}
