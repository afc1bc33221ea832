/*
 * When the map is ready, replaces the selected measure point with one at the camera's centre and
 * publishes the changed list; with no selection or no list, nothing changes.
 */
package listeners

import android.content.DialogInterface
import app.route2.MeasurePoint
import com.obrevia.MeasureActivity
import streetview.OnMapReadyCallback

/** Moves the selected measure point to the centre of the map. */
class MovePointClickListener(val activity: MeasureActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.mapFragment?.getMapAsync(OnMapReadyCallback { map ->
            val index = activity.viewModel.selectedIndex.value ?: return@OnMapReadyCallback
            // The list is copied so that the assignment below hands observers a new list instead
            // of changing the old one in place.
            val points = activity.viewModel.items.value?.toMutableList() ?: return@OnMapReadyCallback
            val target = map.cameraPosition.target
            // The new point takes latitude and longitude only; its altitude is set to 0.0.
            points[index] = MeasurePoint(latitude = target.latitude, longitude = target.longitude, altitude = 0.0)
            activity.viewModel.items.value = points
        })
    }
}
