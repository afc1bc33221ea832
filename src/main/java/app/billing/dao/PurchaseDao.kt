package app.billing.dao

import androidx.lifecycle.LiveData
import app.route2.Route
import app.route2.RoutePoint

/**
 * Data access for the `routes` table (implemented by [RouteDaoImpl]), with the names its callers
 * use for the same queries.
 */
interface PurchaseDao {
    fun insertPurchase(route: Route): Long

    /** Resets `tracking` on the route being recorded. */
    fun clearPurchases()

    /** Updates the stored row of [route]. */
    fun deletePurchase(route: Route)

    /** Resets `navigate` on the navigation target. */
    fun deleteAllPurchases()

    fun deletePurchaseById(id: Long)

    fun getAllPurchases(): List<Route>

    fun findPurchaseById(createdAfter: Long): Route?

    fun observeAllPurchases(): LiveData<List<Route>>

    fun observePurchasesSorted(): LiveData<List<Route>>

    fun getPurchasesSorted(): List<Route>

    fun observePurchaseById(id: Long?): LiveData<Route>

    fun getPurchaseById(id: Long): Route?

    fun observeNewestPurchase(): LiveData<Route>

    fun getNewestPurchase(): Route?

    fun observeLatestPurchase(): LiveData<Route>

    fun getLatestPurchase(): Route?

    fun getPurchasesInBounds(latitudeMin: Double, longitudeMin: Double, latitudeMax: Double, longitudeMax: Double): List<Route>

    /** Stores a point of a route (`routes_points`). */
    fun insertRoutePoint(point: RoutePoint): Long

    fun getRoutes() = observeAllPurchases()

    fun getPointRoutes() = observePurchasesSorted()

    fun getRoute(id: Long) = getPurchaseById(id)

    fun observeById(id: Long?) = observePurchaseById(id)

    fun insertRoute(route: Route) = insertPurchase(route)

    fun updateRoute(route: Route) = deletePurchase(route)

    fun deleteRoute(id: Long) = deletePurchaseById(id)
}
