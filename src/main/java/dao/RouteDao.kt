package dao

import androidx.lifecycle.LiveData
import app.billing.dao.PurchaseDao
import app.route2.LocationPoint
import app.route2.Route

/**
 * The route data access the repository and the services reach: the current location
 * (`location_points`) and the route operations under the names they call.
 */
interface RouteDao : PurchaseDao {
    /** The newest location. */
    fun observeLastLocation(): LiveData<LocationPoint>

    fun getLastLocation(): LocationPoint?

    fun insertLocation(point: LocationPoint): Long

    fun stopNavigation() = deleteAllPurchases()

    fun getLastRoute() = getLatestPurchase()

    fun stopTracking() = clearPurchases()

    fun getActiveRoute() = getNewestPurchase()

    fun saveRoute(route: Route) = deletePurchase(route)

    fun insert(route: Route) = insertPurchase(route)
}
