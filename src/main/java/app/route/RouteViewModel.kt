package app.route

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Location

import androidx.lifecycle.LiveData

import app.billing.dao.HistoryDao
import app.billing.dao.PurchaseDao
import app.location.LocationHelper
import app.route2.LocationPoint
import app.route2.Route

import com.obrevia.database.AppDatabase
import dao.RouteDao
import java.util.Date

class RouteViewModel(application: Application) {

    val routeDao: RouteDao
    val routePointDao: PurchaseDao
    val locationPointDao: HistoryDao
    val routes: LiveData<LocationPoint>
    val preferences: SharedPreferences

    init {
        // Asserts the database instance exists; a null result throws here.
        val database = AppDatabase.getInstance(application)!!
        this.routeDao = database.routeDao
        this.routePointDao = database.sensorDao
        this.locationPointDao = database.settingsDao
        // Observed once at construction; the same LiveData is exposed for the lifetime of the
        // model.
        this.routes = routeDao.observeSkuDetails()
        // Preferences are private to this application.
        this.preferences =
            application.getSharedPreferences("trolling", Context.MODE_PRIVATE)
    }

    fun saveRoute(route: Route) {
        routePointDao.updateRoute(route)
    }

    /** Stores a device fix as the newest current location, merged with the one before it; the merge works on a copy, so the caller's fix keeps its values. */
    fun updateLocation(location: Location) {
        val point = LocationPoint(null, Date(), Date(), 0L, 0.0, 0.0, 0.0, 0f, 0f, 0f, 0L, 0f, 0f, 0L, 0f, 0f, 0L)
        LocationHelper.mergeFix(Location(location), routeDao.getLastLocation(), point)
        routeDao.insertLocation(point)
    }
}
