package listeners

import androidx.lifecycle.Observer
import app.map.ui.SensorDataItem
import com.obrevia.MainActivity

/** Shows the sensor tiles of the main screen; [kind] 0 is the only kind. */
class SensorDataObserver(val activity: MainActivity, val kind: Int) : Observer<List<SensorDataItem>> {
    override fun onChanged(items: List<SensorDataItem>?) {
        // A null list clears the tiles; kind is not read here.
        activity.itemAdapter.set(items ?: emptyList())
    }
}
