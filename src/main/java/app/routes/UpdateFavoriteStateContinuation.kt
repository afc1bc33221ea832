/*
 * Sets one route's favorite flag and writes the route back through the DAO.
 */
package app.routes

class UpdateFavoriteStateContinuation

internal constructor(private val viewModel: FavoriteRoutesViewModel, private val routeId: Long, private val favorite: Boolean) {

    fun update() {
        // If no route has this id, getRoute yields null and nothing is updated.
        viewModel.repository.routeDao.getRoute(routeId)?.also {
            it.favorite = favorite
            viewModel.repository.routeDao.updateRoute(it)
        }
    }

}
