package listeners

import app.dialogs.MeasureMarkerInfo
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.obrevia.MeasureActivity
import icons.IconFactory
import streetview.MapHost
import streetview.OnMapReadyCallback

/**
 * Sets up the measure map: it opens where the main map's camera was ("position"), a tap on a point's
 * marker selects the point, and the scale bar follows the camera.
 */
class MeasureMapReadyCallback(val activity: MeasureActivity) : OnMapReadyCallback {
    override fun onMapReady(map: MapHost) {
        activity.iconFactory = IconFactory(activity)
        map.uiSettings.setZoomControlsEnabled(true)
        map.uiSettings.setMapToolbarEnabled(false)
        // Without a "position" extra the map keeps its default camera. Only target and zoom are
        // carried over, not tilt or bearing.
        activity.intent.getParcelableExtra<CameraPosition>("position")?.let {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(it.target, it.zoom))
        }
        map.setOnMarkerClickListener { marker ->
            val info = marker.tag as? MeasureMarkerInfo
            // Only the points' own markers (type 2) select; the segment labels (type 1) do not.
            if (info != null && info.type == 2) {
                activity.viewModel.selectedIndex.value = info.index
            }
            // Returning true for any tagged marker consumes the tap, so the map neither opens its
            // default info window nor centres on a segment label.
            info != null
        }
        map.setOnCameraIdleListener(MapHost.OnCameraIdleListener {
            activity.dataBinding.scaleView.update(map.cameraPosition.zoom, map.cameraPosition.target.latitude)
        })
    }
}
