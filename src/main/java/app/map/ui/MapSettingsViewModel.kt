/*
 * A view model for map settings. It holds a list of measure points with a selected index and a
 * joined title string, and it holds map type and zoom settings backed by the default shared
 * preferences. It also exposes a RouteViewModel as repository.
 */
package app.map.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.preference.PreferenceManager
import app.route2.MeasurePoint
import app.remoteconfig.FloatPreferenceLiveData
import app.remoteconfig.IntPreferenceLiveData
import app.remoteconfig.PreferenceLiveData
import app.route.RouteViewModel
import com.google.android.gms.maps.GoogleMap

class MapSettingsViewModel(app: Application) : AndroidViewModel(app) {
    var rep = RouteViewModel(app)

    @JvmField var items = MutableLiveData<List<MeasurePoint>>()
    /**
     * points is the same LiveData object as items.
     */
    @JvmField val points = items
    @JvmField var selectedIndex = MutableLiveData<Int?>()
    /**
     * Joins each point's title with the default ", " separator, so titles A and B give "A, B"; a
     * null list throws.
     */
    @JvmField var titles: LiveData<String> = Transformations.map(items, { it!!.joinToString { it.title } })

    /**
     * postValue delivers on the main thread later, so both values stay null until then.
     */
    init {
        items.postValue(ArrayList())
        selectedIndex.postValue(null)
    }

    /**
     * Both preferences are created on first access and read keys mapType and mapZoom, with the
     * normal map type and zoom 14 as defaults.
     */
    private val mapTypePref: PreferenceLiveData<Int> by lazy {
        IntPreferenceLiveData(
            PreferenceManager.getDefaultSharedPreferences(getApplication()), "mapType", GoogleMap.MAP_TYPE_NORMAL)
    }
    val mapZoomPref: PreferenceLiveData<Float> by lazy {
        FloatPreferenceLiveData(
            PreferenceManager.getDefaultSharedPreferences(getApplication()), "mapZoom", 14f)
    }

    val mapType: PreferenceLiveData<Int> get() = mapTypePref

    val repository get() = rep
}
