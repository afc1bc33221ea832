package app.billing.dao

import androidx.lifecycle.LiveData
import app.route2.RoutePoint

/** Data access for the points of the routes (`routes_points`, implemented by [HistoryDaoImpl]). */
interface HistoryDao {
    /**
     * Returns the row id of the stored point.
     */
    fun insert(point: RoutePoint): Long

    /**
     * Returns the same row id that insert returns.
     */
    fun insertSegment(point: RoutePoint) = insert(point)

    /** The points of a route in their order. */
    fun getRoutePoints(routeId: Long): List<RoutePoint>

    /**
     * A null routeId matches no rows, because route = NULL is never true in SQL.
     */
    fun observeById(routeId: Long?): LiveData<List<RoutePoint>>

    /** The newest point of the route being recorded. */
    fun getLast(): RoutePoint?

    fun getCurrentRoute() = getLast()

    /** The newest point of a route. */
    fun getLast(routeId: Long): RoutePoint?

    /** Removes every point of a route. */
    fun deleteTrolling(routeId: Long)

    /** Removes the points of a route recorded from timeFrom to timeTo. */
    fun deletePoints(routeId: Long, timeFrom: Long, timeTo: Long)

    /**
     * The target of the navigation: the first point of the route to navigate, or the place of a
     * saved point, which has no points of its own.
     */
    fun getNavigationPoint(): RoutePoint?

    fun observeCurrentRoute(): LiveData<RoutePoint>

    /** The points of the route being recorded. */
    fun observeRoutes(): LiveData<List<RoutePoint>>

    /** The points of the route to navigate. */
    fun observeRouteList(): LiveData<List<RoutePoint>>
}
