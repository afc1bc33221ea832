package app.routes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.route.RouteViewModel
import app.route2.Route

class PointListStateViewModel

internal constructor(app: Application) : AndroidViewModel(app) {

    var repository = RouteViewModel(app)

    // Holds the DAO's LiveData of point routes; also returns that same object.
    internal val routes: LiveData<List<Route>> = repository.routeDao.getPointRoutes().also {
        Transformations.map(it) { list -> list.isNotEmpty() }
    }

    /** The points the list shows. */
    val stateLiveData: LiveData<List<Route>>
        get() = routes

}
