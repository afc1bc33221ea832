package mapevents

import com.google.android.gms.maps.model.LatLng
import com.solvivex.toolkitx.maps.activity.LocationActivity
import streetview.MapHost

/** A tap on the picker's map offers the tapped place. */
class MapClickHandler(val activity: LocationActivity) : MapHost.MapClickListener {
    /**
     * Passes null and true just as the long-press handler does, so tap and press act alike.
     */
    override fun onMapClick(latLng: LatLng) = activity.confirmLocation(latLng, null, true)
}
