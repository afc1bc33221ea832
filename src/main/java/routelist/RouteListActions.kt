/*
 * Extensions on three view models, each launching a coroutine in the view model's own scope on the
 * IO dispatcher and handing the view model and id to an app continuation object that does the
 * work. The caller gets control back at once, and the scope ends when the view model is cleared.
 */
package routelist

import androidx.lifecycle.viewModelScope
import app.routes.DeletePointRouteContinuation
import app.routes.DeleteRouteStateContinuation
import app.routes.FavoriteRoutesViewModel
import app.routes.PointListStateViewModel
import app.routes.RouteListStateViewModel
import app.routes.UpdateFavoriteStateContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Deletes the route in the background; the list follows through its LiveData. */
fun RouteListStateViewModel.deleteRoute(id: Long) {
    viewModelScope.launch(Dispatchers.IO) { DeleteRouteStateContinuation(this@deleteRoute, id).delete() }
}

/**
 * As with routes, this returns before the delete runs, so code right after the call cannot count
 * on the point being gone.
 */
fun PointListStateViewModel.deletePoint(id: Long) {
    viewModelScope.launch(Dispatchers.IO) { DeletePointRouteContinuation(this@deletePoint, id).delete() }
}

fun FavoriteRoutesViewModel.setFavorite(id: Long, favorite: Boolean) {
    viewModelScope.launch(Dispatchers.IO) { UpdateFavoriteStateContinuation(this@setFavorite, id, favorite).update() }
}
