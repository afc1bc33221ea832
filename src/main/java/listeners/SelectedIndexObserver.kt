package listeners

import androidx.lifecycle.Observer
import app.map.listeners2.MeasureRedrawCallback
import com.obrevia.MeasureActivity

/** Redraws the measure points when another point is selected, so the selected one shows. */
class SelectedIndexObserver(val activity: MeasureActivity) : Observer<Int?> {
    override fun onChanged(index: Int?) {
        // Every change, including to null, redraws the whole set once the map is ready.
        activity.mapFragment?.getMapAsync(MeasureRedrawCallback(activity))
    }
}
