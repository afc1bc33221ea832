package mapevents

import com.google.android.gms.maps.model.LatLng
import com.solvivex.toolkitx.maps.activity.LocationActivity
import streetview.MapHost

/** A long press on the picker's map offers the pressed place. */
class MapLongClickHandler(val activity: LocationActivity) : MapHost.OnMapLongClickListener {
    /**
     * Same call as the tap handler, so a long press and a tap act alike.
     */
    override fun onMapLongClick(latLng: LatLng) = activity.confirmLocation(latLng, null, true)
}
