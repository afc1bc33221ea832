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

    /**
     * The result is nullable, so callers must handle the case where no location has been stored.
     */
    fun getLastLocation(): LocationPoint?

    fun insertLocation(point: LocationPoint): Long

    /**
     * These defaults only forward to the PurchaseDao calls, so overriding those calls changes both
     * names.
     */
    fun stopNavigation() = clearNavigating()

    fun getLastRoute() = getNavigationRoute()

    fun stopTracking() = clearTracking()

    fun getActiveRoute() = getTrackingRoute()

    fun saveRoute(route: Route) = updateRoute(route)

    fun insert(route: Route) = insertRoute(route)
}
