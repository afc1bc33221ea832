/*
 * Exposes all routes as LiveData for the route list, plus whether that list has any entries.
 */
package app.routes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.route.RouteViewModel
import app.route2.Route

class RouteListStateViewModel

internal constructor(app: Application) : AndroidViewModel(app) {

    var repository = RouteViewModel(app)

    internal val routes: LiveData<List<Route>> = repository.routeDao.getRoutes()

    // Maps each emitted list to a flag, so an empty list gives false and a list of one or more
    // gives true. The flag only updates while something observes it.
    internal val hasItems: LiveData<Boolean> = Transformations.map(routes) { it.isNotEmpty() }

    /** The routes the list shows. */
    val stateLiveData: LiveData<List<Route>>
        get() = routes

}
