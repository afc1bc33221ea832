package routelist

import androidx.lifecycle.viewModelScope
import app.routes.DeletePointRouteContinuation
import app.routes.DeleteRouteStateContinuation
import app.routes.UpdateFavoriteStateContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

typealias RouteViewModel = app.routes.RouteListStateViewModel

typealias PointViewModel = app.routes.PointListStateViewModel

typealias FavoriteRouteViewModel = app.routes.FavoriteRoutesViewModel

/** Deletes the route in the background; the list follows through its LiveData. */
fun RouteViewModel.deleteRoute(id: Long) {
    viewModelScope.launch(Dispatchers.IO) { DeleteRouteStateContinuation(this@deleteRoute, id).delete() }
}

fun PointViewModel.deletePoint(id: Long) {
    viewModelScope.launch(Dispatchers.IO) { DeletePointRouteContinuation(this@deletePoint, id).delete() }
}

fun FavoriteRouteViewModel.setFavorite(id: Long, favorite: Boolean) {
    viewModelScope.launch(Dispatchers.IO) { UpdateFavoriteStateContinuation(this@setFavorite, id, favorite).update() }
}
