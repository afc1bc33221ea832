/*
 * Backs the map screen by combining observable route data from RouteViewModel's DAOs with
 * preference-backed LiveData, and deriving display state from them. In init, MediatorLiveData
 * sources are wired so that changes to preferences, map camera values or locations re-run the
 * update methods. Those methods do DAO reads on Dispatchers.IO and publish with postValue.
 * computeNavigationHint turns the current route point and location into direction text plus
 * left/right flags, and updateSensorData builds the sensor panel list, sorted by a stored order. A
 * Timer started in init posts elapsed seconds every second until onCleared cancels it.
 */
package app.map.ui

import android.app.Application
import android.content.Context
import android.icu.text.DateFormat
import android.location.Location
import android.os.Build
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.style.RelativeSizeSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.remoteconfig.BooleanPreferenceLiveData
import app.remoteconfig.FloatPreferenceLiveData
import app.remoteconfig.IntPreferenceLiveData
import app.remoteconfig.LongPreferenceLiveData
import app.remoteconfig.PreferenceLiveData
import app.route.RouteViewModel
import app.route2.LocationPoint
import app.route2.Point
import app.route2.Route
import app.route2.RoutePoint
import app.util.AppUtils
import com.MpFish.ObreVia.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class MainStateViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Source of the DAOs, current location and preferences used below; the LiveData properties
     * after it read from it at construction, so it must be initialised first.
     */
    var repository = RouteViewModel(application)

    /**
     * Parallel to sensorNames: updateSensorData pairs the entry at index i of both arrays, so the
     * two resources need equal length and matching order.
     */
    private var sensorTypes: Array<String> = application.resources.getStringArray(R.array.sensor_type)
    private var sensorNames: Array<String> = application.resources.getStringArray(R.array.sensor_name)
    val sensorData = MutableLiveData<List<SensorDataItem>>()
    val lastUpdateTime = MutableLiveData<Long>()
    /**
     * Created lazily on first access, defaulting to the clock at that moment if the preference is
     * unset. updateFavoritesPoints uses it as the cutoff when favourite points are hidden.
     */
    val lastActivityState: PreferenceLiveData<Long> by lazy { LongPreferenceLiveData(PreferenceManager.getDefaultSharedPreferences(getApplication<Application>()), "lastActivityState", Date().time) }
    val favoriteRoutes = MediatorLiveData<List<Route>>()
    val favoriteRoutesEnabled: PreferenceLiveData<Boolean> by lazy { BooleanPreferenceLiveData(PreferenceManager.getDefaultSharedPreferences(getApplication<Application>()), "favoriteRoutesState", true) }
    val visiblePoints = MediatorLiveData<List<Route>>()
    val pointsInBounds = MediatorLiveData<List<Route>>()
    val favoritePointsEnabled: PreferenceLiveData<Boolean> by lazy { BooleanPreferenceLiveData(PreferenceManager.getDefaultSharedPreferences(getApplication<Application>()), "favoritePointsState", true) }
    val mapType: PreferenceLiveData<Int> by lazy { IntPreferenceLiveData(PreferenceManager.getDefaultSharedPreferences(getApplication<Application>()), "mapType", GoogleMap.MAP_TYPE_NORMAL) }
    /**
     * Zoom level kept across sessions; updateFavoritesPointsNames only queries named points at 16
     * or above.
     */
    val mapZoom: PreferenceLiveData<Float> by lazy { FloatPreferenceLiveData(PreferenceManager.getDefaultSharedPreferences(getApplication<Application>()), "mapZoom", 14.0f) }
    val mapBounds = MutableLiveData<LatLngBounds>()
    @JvmField val pointName = MediatorLiveData<String>()
    /**
     * Both trolling flags live in the separate "trolling" preference file, under the keys "enable"
     * and "active".
     */
    val trollingEnabled by lazy { BooleanPreferenceLiveData(getApplication<Application>().getSharedPreferences("trolling", Context.MODE_PRIVATE), "enable", false) }
    val trollingActive by lazy { BooleanPreferenceLiveData(getApplication<Application>().getSharedPreferences("trolling", Context.MODE_PRIVATE), "active", false) }
    val elapsedSeconds = MutableLiveData<Long>()
    val loading = MutableLiveData<Boolean>()

    val currentLocation: LiveData<LocationPoint> = repository.currentLocation
    @JvmField val lastPoint: LiveData<Route> = repository.routeDao.observeTrackingRoute()
    val routes: LiveData<List<RoutePoint>> = repository.routePointDao.observeRoutes()
    val pointId = MediatorLiveData<Long>()
    val selectedPoint: LiveData<Route> = repository.routeDao.observeNavigationRoute()
    val currentRoute: LiveData<RoutePoint> = repository.routePointDao.observeCurrentRoute()
    @JvmField val navigationHint = MediatorLiveData<NavigationData>()
    val routeList: LiveData<List<RoutePoint>> = repository.routePointDao.observeRouteList()
    /**
     * Reference for elapsedSeconds; elapsedRealtime keeps counting through deep sleep and is not
     * affected by wall-clock changes.
     */
    val startTime: Long = SystemClock.elapsedRealtime()

    /** The camera follows the device's fixes until the user drags the map. */
    @JvmField val trackingEnabled = MutableLiveData(true)
    /**
     * Alias of trackingEnabled, not a copy: setting either changes both. location and target below
     * are aliases of currentLocation and currentRoute in the same way.
     */
    @JvmField val followLocation = trackingEnabled
    @JvmField val location = currentLocation
    @JvmField val target = currentRoute
    @JvmField val activeRouteId = MutableLiveData<Long>()
    @JvmField val stopEvent = MutableLiveData<Unit>()
    /** Metres from the device to the navigation target. */
    @JvmField val distance = MutableLiveData<Float>()
    private val timer = Timer()

    init {
        loading.value = true
        // Republishes only the id of the tracked route, or null when no route is tracked.
        pointId.addSource(Transformations.map(lastPoint) { point: Route? -> point?.id }
        ) { id: Long? ->
            pointId.postValue(id)
        }

        // The changed route itself is ignored; the hint is recomputed from the current values of
        // currentRoute and currentLocation, either of which may still be null.
        navigationHint.addSource(selectedPoint) { _: Route? ->
            navigationHint.postValue(computeNavigationHint(currentRoute.value, currentLocation.value))
        }
        navigationHint.addSource(currentLocation) { location: LocationPoint? ->
            navigationHint.postValue(computeNavigationHint(currentRoute.value, location))
        }
        // Enabling triggers a fresh DAO read off the main thread, while disabling publishes an
        // empty list at once. Each toggle re-runs this block, since the preference LiveData emits
        // the new value.
        favoriteRoutes.addSource(favoriteRoutesEnabled) { enabled: Boolean? ->
            if (enabled == true) {
                viewModelScope.launch(Dispatchers.IO) {
                    favoriteRoutes.postValue(
                        repository.routeDao.getFavoriteRoutes()
                    )
                }
            } else {
                favoriteRoutes.postValue(
                    ArrayList<Route>()
                )
            }
        }
        // visiblePoints reloads when the favourite-points preference flips or when lastUpdateTime
        // is set, so posting a timestamp to lastUpdateTime forces a refresh.
        visiblePoints.addSource(favoritePointsEnabled) { _: Boolean? ->
            updateFavoritesPoints()
        }
        visiblePoints.addSource(lastUpdateTime) { _: Long? ->
            updateFavoritesPoints()
        }
        // Any change to zoom, bounds or the favourite-points flag re-runs the in-bounds query.
        pointsInBounds.addSource(mapZoom) { _: Float? ->
            updateFavoritesPointsNames()
        }
        pointsInBounds.addSource(mapBounds) { _: LatLngBounds? ->
            updateFavoritesPointsNames()
        }
        pointsInBounds.addSource(favoritePointsEnabled) { _: Boolean? ->
            updateFavoritesPointsNames()
        }
        // Mediator sources only deliver while pointName has an active observer;
        // RouteSummaryObserver receives this ViewModel and the application.
        pointName.addSource(
            repository.routeDao.observeById(-999L), RouteSummaryObserver(this, application))
        // Runs on the Timer's own thread, hence postValue. The first tick comes after one second,
        // then one every second. Example: 61,500 ms after startTime posts 61, by integer division.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Update elapsed seconds
                val currentTime = SystemClock.elapsedRealtime()
                elapsedSeconds.postValue((currentTime - startTime) / 1000)
            }
        }, 1000, 1000)
    }

    /**
     * When favourite points are enabled, all points are loaded. Otherwise only the point returned
     * by findPointCreatedAfter for lastActivityState is shown, or an empty list if there is none.
     * The flag is read inside the IO coroutine, so it reflects the value at that moment.
     */
    fun updateFavoritesPoints() {
        viewModelScope.launch(Dispatchers.IO) {
            if (favoritePointsEnabled.value == true) {
                visiblePoints.postValue(repository.routeDao.getPoints())
            } else {
                val routePoint =
                    repository.routeDao.findPointCreatedAfter(lastActivityState.value ?: 0L)
                visiblePoints.postValue(if (routePoint != null) listOf(routePoint) else emptyList())
            }
        }
    }

    fun updateFavoritesPointsNames() {
        // Queries only at zoom 16 or more, with known bounds and favourites on. A null zoom counts
        // as 0, so it fails the check. In every other case the list is cleared at once.
        if (!((mapZoom.value ?: 0f) < 16f) && mapBounds.value != null && favoritePointsEnabled.value == true) {
            viewModelScope.launch(Dispatchers.IO) {
                // Bounds are read again inside the coroutine, so they reflect the latest value
                // when the job runs rather than when it was launched.
                val bounds = mapBounds.value ?: LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
                // Min/max normalise the corners before padding. The query receives minimum
                // latitude, minimum longitude, maximum latitude and maximum longitude, in that
                // order.
                val minLatitude = Math.min(bounds.southwest.latitude, bounds.northeast.latitude)
                val maxLatitude = Math.max(bounds.northeast.latitude, bounds.southwest.latitude)
                val minLongitude = Math.min(bounds.southwest.longitude, bounds.northeast.longitude)
                val maxLongitude = Math.max(bounds.northeast.longitude, bounds.southwest.longitude)
                // Widen the visible area by 10% on each side
                val latitudeMargin = (maxLatitude - minLatitude) * 0.1
                // Example: latitudes 45.00 to 45.02 give a margin of 0.002, so points from 44.998
                // to 45.022 are fetched.
                val longitudeMargin = (maxLongitude - minLongitude) * 0.1
                repository.routeDao.getPointsInBounds(
                    minLatitude - latitudeMargin,
                    minLongitude - longitudeMargin,
                    maxLatitude + latitudeMargin,
                    maxLongitude + longitudeMargin
                ).let { pointsInBounds.postValue(it) }
            }
            // Returning here skips the clearing post below, so only the coroutine publishes a
            // result.
            return
        }
        pointsInBounds.postValue(listOf())
    }

    /**
     * Returns an empty hint, with every flag false, if either input is null. Otherwise it builds
     * two Location objects, takes the bearing from the device to the target, and compares it with
     * the device's own bearing to choose a turn direction.
     */
    fun computeNavigationHint(
        selectedRoutePoint: RoutePoint?,
        currentLocation: Point?
    ): NavigationData {
        if (selectedRoutePoint == null || currentLocation == null) {
            return NavigationData("", false, false, false)
        }
        val targetLocation =
            Location("fix").apply {
                latitude = selectedRoutePoint.latitude
                longitude = selectedRoutePoint.longitude
                altitude = selectedRoutePoint.altitude
            }
        val currentLocationPoint =
            Location("fix").apply {
                latitude = currentLocation.latitude
                longitude = currentLocation.longitude
                altitude = currentLocation.altitude
            }
        var azimuth: Float = currentLocationPoint.bearingTo(targetLocation)
        // bearingTo yields values from -180 to 180; adding 360 to negatives gives the 0..360
        // compass form. Example: -90 becomes 270.
        if (azimuth < 0f) azimuth += 360
        val absoluteDelta = azimuth - currentLocation.bearing
        // Positive deltas up to 180, or negative ones of -180 or below, put the target clockwise,
        // that is, to the right. Example: azimuth 90 and bearing 0 give delta 90 and turn +90,
        // which sets moveRight.
        val isIncrement =
            (absoluteDelta >= 0f) && (absoluteDelta <= 180f) || (absoluteDelta <= -180f) && (absoluteDelta >= -360f)
        // Signed turn angle in the range -180..180
        val turn = (if (isIncrement) 1.0 else -1.0) *
                (if (abs(absoluteDelta) > 180f) 360 - abs(absoluteDelta) else abs(absoluteDelta))
        Logger.log("navigation from $currentLocationPoint to $targetLocation at $azimuth (current bearing - ${currentLocation.bearing}, turn = $turn)")
        // The text has two lines. The first holds the target bearing with the device's bearing in
        // brackets, and the second the straight-line distance in metres, formatted by
        // AppUtils.formatDistance. Format specifiers are filled in that order.
        val surface = "\uD83E\uDDED %s (%s)\n\uD83D\uDCCF %s".format(
            AppUtils.formatBearing(
                getApplication(),
                azimuth
            ),
            AppUtils.formatBearing(
                getApplication(),
                currentLocation.bearing
            ),
            AppUtils.formatDistance(
                getApplication(),
                currentLocationPoint.distanceTo(targetLocation).toDouble()
            )
        )
        // Turns within 15 degrees either way raise neither flag. For example, an azimuth of 10
        // against a bearing of 350 gives turn = 20 and sets moveRight.
        val moveRight = abs(turn) > 15 && turn > 0
        val moveLeft = abs(turn) > 15 && turn < 0
        // The arguments are the text, true (false in the null case above), moveLeft, then
        // moveRight.
        return NavigationData(surface, true, moveLeft, moveRight)
    }

    /**
     * Builds one SensorDataItem per visible sensor type, reading preferences and the current route
     * point on the IO thread. It then posts the list sorted by the saved order. Route-based
     * sensors show "--" when there is no current route point.
     */
    fun updateSensorData(currentLocation: LocationPoint) {
        viewModelScope.launch(Dispatchers.IO) {
            val pref = PreferenceManager.getDefaultSharedPreferences(getApplication<Application>())
            // Without a saved order, the resource order is used, serialised to JSON so that both
            // paths are parsed the same way.
            val sensorOrderString =
                pref.getString("sensors_order_json", Gson().toJson(sensorTypes))
            val sensorOrder = Gson().fromJson(sensorOrderString, Array<String>::class.java)
            val currentRoutePoint = repository.routePointDao.getCurrentRoute()
            val data: MutableList<SensorDataItem> = ArrayList()
            var i = 0
            // i tracks the position in sensorTypes so that sensorNames[i] labels the right item;
            // it advances for hidden types too.
            for (sensorType in sensorTypes) {
                val stateKey = sensorType + "_state"
                // A sensor's visibility is its "<type>_state" preference. Types in this list
                // default to shown, and all others stay hidden until enabled.
                val visible = pref.getBoolean(
                    stateKey,
                    arrayOf(
                        "route_speed_avr",
                        "route_odometer",
                        "route_duration",
                        "speed_current",
                        "speed_average",
                        "odometer",
                        "altitude",
                        "accuracy",
                        "bearing"
                    ).contains(sensorType)
                )
                if (visible) {
                    val context = getApplication<Application>()
                    // Speeds are multiplied by 3.6, the factor from metres per second to
                    // kilometres per hour, before rounding. Route duration divides milliseconds by
                    // 1000 because formatElapsedTime takes seconds, so 3,725,000 ms shows as
                    // 1:02:05. Types with no branch get empty text.
                    val primaryText = when (sensorType) {
                        "speed_current" -> SpannableString(
                            "${AppUtils.roundToInt(currentLocation.speed * 3.6)} ${
                                context.getString(
                                    R.string.speed_kph
                                )
                            }"
                        )
                        "altitude" -> SpannableString(
                            SensorDataItem.formatDistance(
                                currentLocation.altitude,
                                arrayOf(
                                    arrayOf("m", "%.0f", 1000000.0, 1.0)
                                )
                            )
                        )

                        "accuracy" -> SpannableString(
                            java.lang.String.format(
                                "%.1f " + context.getString(R.string.length_abbr_m),
                                currentLocation.accuracy
                            )
                        )
                        "bearing" -> SpannableString(
                            java.lang.String.format(
                                "%.0f°",
                                currentLocation.bearing
                            )
                        )

                        "speed_average" -> SpannableString(
                            "${
                                AppUtils.roundToInt(
                                    currentLocation.speedAvr * 3.6
                                )
                            } ${context.getString(R.string.speed_kph)}"
                        )

                        "route_speed_avr" -> if (currentRoutePoint == null) SpannableString(
                            "--"
                        ) else SpannableString(
                            "${
                                AppUtils.roundToInt(
                                    currentRoutePoint.speedAvr * 3.6
                                )
                            } ${context.getString(R.string.speed_kph)}"
                        )

                        "route_speed_max" -> if (currentRoutePoint == null) SpannableString(
                            "--"
                        ) else SpannableString(
                            "${
                                AppUtils.roundToInt(
                                    currentRoutePoint.speedMax * 3.6
                                )
                            } ${context.getString(R.string.speed_kph)}"
                        )

                        "route_duration" -> if (currentRoutePoint == null) SpannableString(
                            "--"
                        ) else SpannableString(
                            DateUtils.formatElapsedTime(
                                currentRoutePoint.durationTotal / 1000
                            )
                        )

                        "speed_max" -> SpannableString(
                            "${
                                AppUtils.roundToInt(
                                    currentLocation.speedMax * 3.6
                                )
                            } ${context.getString(R.string.speed_kph)}"
                        )
                        "time" -> SpannableString(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) DateFormat.getTimeInstance()
                                .format(Date(currentLocation.time)) else android.text.format.DateFormat.getTimeFormat(
                                context
                            ).format(
                                Date(currentLocation.time)
                            )
                        )

                        "odometer" -> SpannableString(
                            SensorDataItem.formatDistance(
                                currentLocation.distanceTotal.toDouble(),
                                arrayOf(
                                    arrayOf(
                                        context.getString(R.string.length_abbr_m),
                                        "%.1f",
                                        1000.0,
                                        1.0
                                    ),
                                    arrayOf("km", "%.0f", 1000000.0, 1000.0)
                                )
                            )
                        )
                        "route_odometer" -> if (currentRoutePoint == null) SpannableString(
                            "--"
                        ) else SpannableString(
                            SensorDataItem.formatDistance(
                                currentRoutePoint.distanceTotal.toDouble(),
                                arrayOf(
                                    arrayOf(
                                        context.getString(R.string.length_abbr_m),
                                        "%.1f",
                                        1000.0,
                                        1.0
                                    ),
                                    arrayOf("km", "%.0f", 1000000.0, 1000.0)
                                )
                            )
                        )

                        "location" -> SpannableString(
                            TextUtils.join(
                                "\n",
                                arrayOf(
                                    (if (currentLocation.latitude > 0.0) "N" else "S") + " " + Location.convert(
                                        currentLocation.latitude,
                                        Location.FORMAT_SECONDS
                                    ),
                                    (if (currentLocation.longitude > 0.0) "E" else "W") + " " + Location.convert(
                                        currentLocation.longitude,
                                        Location.FORMAT_SECONDS
                                    )
                                )
                            )
                        ).apply {
                            // Shrinks both coordinate lines to about half size across the whole
                            // text. Latitude exactly 0 is labelled S and longitude 0 is labelled
                            // W, since only values above zero get N or E. FORMAT_SECONDS gives
                            // degrees:minutes:seconds.
                            setSpan(
                                RelativeSizeSpan(0.51f),
                                0,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        else -> SpannableString("")
                    }
                    val item = SensorDataItem()
                    item.primaryText = primaryText
                    item.secondaryText = SpannableString(sensorNames[i])
                    item.unit = sensorType
                    // The location item is added to the list but marked not visible; every other
                    // item is visible.
                    item.visible = item.unit != "location"
                    data.add(item)
                }
                i++
            }
            // sortedWith is stable, so types missing from the saved order keep their resource
            // order among themselves.
            sensorData.postValue(data.sortedWith(SensorOrderComparator(sensorOrder)))
        }
    }

    override fun onCleared() {
        // Stops the elapsed-seconds ticks; coroutines in viewModelScope are cancelled separately
        // by the ViewModel's clearing.
        timer.cancel()
    }

    /** Starts recording: a new route marked as tracked, which the tracking service fills. */
    fun startTracking() {
        // Stop and insert run one after the other in one coroutine, so any route still marked as
        // tracked is stopped before the new one is added.
        viewModelScope.launch(Dispatchers.IO) {
            repository.routeDao.stopTracking()
            repository.routeDao.insertRoute(Route(time = System.currentTimeMillis(), tracking = true))
        }
    }

    fun stopNavigation() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.routeDao.stopNavigation()
        }
    }

    /** Turns trolling on and active; the trolling service follows the preferences. */
    fun startTrolling() {
        // Both keys are written through one editor and saved with apply(), which updates the
        // in-memory values at once and writes to disk asynchronously.
        repository.preferences.edit().putBoolean("enable", true).putBoolean("active", true).apply()
    }

    fun pauseTrolling() {
        // Leaves "enable" set, so trolling stays enabled but inactive.
        repository.preferences.edit().putBoolean("active", false).apply()
    }

    fun updateLocation(location: LocationPoint) = updateSensorData(location)

    /**
     * Performs the same computation as the mediator sources, for callers that want a refresh now;
     * it reads the current values, which may be null.
     */
    fun updateNavigation() = navigationHint.postValue(computeNavigationHint(currentRoute.value, currentLocation.value))

    /**
     * Reloads both point lists; the names query still requires zoom 16 or more, known bounds and
     * the favourites flag.
     */
    fun refreshState() {
        updateFavoritesPoints()
        updateFavoritesPointsNames()
    }

    /**
     * Returns the distance in metres from the location to the target, as computed by
     * Location.distanceBetween into the one-element array, or null if either argument is null.
     */
    fun calculateDistance(target: RoutePoint?, location: LocationPoint?): Float? {
        if (target == null || location == null) return null
        val result = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, target.latitude, target.longitude, result)
        return result[0]
    }
}
