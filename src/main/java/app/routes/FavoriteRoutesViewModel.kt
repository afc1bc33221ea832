/*
 * Feeds the favorite routes chooser. It builds a route repository and exposes its routes as
 * LiveData. It also offers a lazily created preference-backed boolean flag.
 */
package app.routes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import app.remoteconfig.BooleanPreferenceLiveData
import app.route.RouteViewModel
import app.route2.Route

class FavoriteRoutesViewModel

internal constructor(app: Application) : AndroidViewModel(app) {

    var repository = RouteViewModel(app)

    // Nothing reads shared preferences until value is first accessed. The flag is stored under
    // "favoriteRoutesState" and defaults to true.
    val preferencesLazy = lazy {
        val preferences = PreferenceManager.getDefaultSharedPreferences(getApplication<Application>())
        BooleanPreferenceLiveData(preferences, "favoriteRoutesState", true)
    }

    // The DAO query is created once, when the view model is constructed.
    internal val favoriteRoutes: LiveData<List<Route>> = repository.routeDao.getRoutes()

    /** The routes the chooser shows. */
    val stateLiveData: LiveData<List<Route>>
        get() = favoriteRoutes

}
