package app.route

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData

import app.billing.dao.HistoryDao
import app.billing.dao.PurchaseDao
import app.billing.dao.SkuDetailsDao
import app.route2.LocationPoint
import app.route2.Route

import com.obrevia.database.AppDatabase

class RouteViewModel(application: Application) {

    val routeDao: SkuDetailsDao
    val routePointDao: PurchaseDao
    val locationPointDao: HistoryDao
    val routes: LiveData<LocationPoint>
    val preferences: SharedPreferences

    init {
        // Asserts the database instance exists; a null result throws here.
        val database = AppDatabase.getInstance(application)!!
        this.routeDao = database.getRouteDao()
        this.routePointDao = database.getSensorDao()
        this.locationPointDao = database.getSettingsDao()
        // Observed once at construction; the same LiveData is exposed for the lifetime of the
        // model.
        this.routes = routeDao.observeSkuDetails()
        // Preferences are private to this application.
        this.preferences =
            application.getSharedPreferences("trolling", Context.MODE_PRIVATE)
    }

    fun saveRoute(route: Route) {
        routePointDao.deletePurchase(route)
    }
}
