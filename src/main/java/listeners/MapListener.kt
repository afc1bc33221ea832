package listeners

import com.obrevia.action.details.RouteDetailsActivity
import streetview.MapHost

/** Keeps the scale bar of the route details map with the camera. */
class MapListener(val activity: RouteDetailsActivity, val map: MapHost) : MapHost.OnCameraIdleListener {
    override fun onCameraIdle() {
        // Metres per pixel depend on both zoom and latitude, so both are passed on each idle.
        val camera = map.getCameraPosition()
        activity.binding.mapScaleView.update(camera.zoom, camera.target.latitude)
    }
}
