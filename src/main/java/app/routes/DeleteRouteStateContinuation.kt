/*
 * Deletes one route by id through the route list view model's route DAO.
 */
package app.routes

internal class DeleteRouteStateContinuation

internal constructor(private val viewModel: RouteListStateViewModel, private val routeId: Long) {

    fun delete() {
        viewModel.repository.routeDao.deleteRoute(routeId)
    }

}
