/*
 * Exposes point routes from the repository's DAO as LiveData for the point list.
 */
package app.routes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.route.RouteViewModel
import app.route2.Route

class PointListStateViewModel

internal constructor(app: Application) : AndroidViewModel(app) {

    var repository = RouteViewModel(app)

    // The DAO query is built once, at construction, through getPointRoutes.
    internal val routes: LiveData<List<Route>> = repository.routeDao.getPointRoutes()

    /** The points the list shows. */
    val stateLiveData: LiveData<List<Route>>
        get() = routes

}
