package app.billing.dao

import androidx.lifecycle.LiveData
import app.route2.Route
import app.route2.RoutePoint

/** Data access for the `routes` table (implemented by [RouteDaoImpl]). */
interface PurchaseDao {
    fun insertRoute(route: Route): Long

    /** Resets `tracking` on the route being recorded. */
    fun clearTracking()

    /** Updates the stored row of [route]. */
    fun updateRoute(route: Route)

    /** Resets `navigate` on the navigation target. */
    fun clearNavigating()

    fun deleteRoute(id: Long)

    fun getPoints(): List<Route>

    fun findPointCreatedAfter(createdAfter: Long): Route?

    fun getRoutes(): LiveData<List<Route>>

    fun getPointRoutes(): LiveData<List<Route>>

    fun getFavoriteRoutes(): List<Route>

    fun observeById(id: Long?): LiveData<Route>

    /**
     * Returns null when no route has that id.
     */
    fun getRoute(id: Long): Route?

    fun observeNavigationRoute(): LiveData<Route>

    /**
     * Returns null when no route is being recorded.
     */
    fun getTrackingRoute(): Route?

    fun observeTrackingRoute(): LiveData<Route>

    /**
     * Returns null when no navigation target is set.
     */
    fun getNavigationRoute(): Route?

    fun getPointsInBounds(latitudeMin: Double, longitudeMin: Double, latitudeMax: Double, longitudeMax: Double): List<Route>

    /** Stores a point of a route (`routes_points`). */
    fun insertRoutePoint(point: RoutePoint): Long
}
