package app.map.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.a0_2
import androidx.lifecycle.s
import androidx.preference.PreferenceManager
import app.route2.MeasurePoint
import app.remoteconfig.FloatPreferenceLiveData
import app.remoteconfig.IntPreferenceLiveData
import app.remoteconfig.PreferenceLiveData
import app.route.RouteViewModel

class MapSettingsViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Each instance of this view model creates its own RouteViewModel.
     */
    var rep = RouteViewModel(app)

    var items = s<List<MeasurePoint>>()
    var selectedIndex = s<Int?>()
    /**
     * The non-null assertion relies on init setting items before any observer runs, because an
     * unset value would throw.
     */
    var titles: LiveData<String> = a0_2.b(items, { it!!.joinToString { it.title } })

    init {
        // Both sources are seeded at construction, so titles starts as an empty string and nothing
        // is selected.
        items.l(ArrayList())
        selectedIndex.l(null)
    }

    /**
     * The preferences are created lazily on first access, with stored defaults of type 1 and zoom
     * 14f.
     */
    private val mapTypePref: PreferenceLiveData<Int> by lazy {
        IntPreferenceLiveData(
            PreferenceManager.getDefaultSharedPreferences(getApplication()), "mapType", 1)
    }
    private val mapZoomPref: PreferenceLiveData<Float> by lazy {
        FloatPreferenceLiveData(
            PreferenceManager.getDefaultSharedPreferences(getApplication()), "mapZoom", 14f)
    }

    fun getMapType(): PreferenceLiveData<Int> = mapTypePref
}
