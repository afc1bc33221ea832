/*
 * Deletes one route by id through the point list view model's route DAO.
 */
package app.routes

internal class DeletePointRouteContinuation

internal constructor(private val viewModel: PointListStateViewModel, private val routeId: Long) {

    fun delete() {
        viewModel.repository.routeDao.deleteRoute(routeId)
    }

}
