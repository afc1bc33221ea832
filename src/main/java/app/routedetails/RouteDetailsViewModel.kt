package app.routedetails

import android.app.Application
import android.location.Location
import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.preference.PreferenceManager
import app.location.LocationHelper
import app.remoteconfig.IntPreferenceLiveData
import app.route.RouteViewModel
import app.route2.Point
import app.route2.Route
import app.route2.RoutePoint
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * State of the route details screen: the route and its points by the selected id, the selected
 * point, and the name, text and icon as the user edits them; an edit is saved to the route.
 */
class RouteDetailsViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val repository = RouteViewModel(application)

    @JvmField
    val selectedRouteId = MutableLiveData<Long>()

    /**
     * Follows selectedRouteId, so a new id switches to that route. It has no value until an id is
     * set.
     */
    @JvmField
    val route: MediatorLiveData<Route> = switchMap(TrackLiveDataMapper(this))

    /** The route's points in their order. */
    @JvmField
    val points: MediatorLiveData<List<RoutePoint>> = switchMap(RouteLiveDataMapper(this))

    @JvmField
    val selectedPoint = MutableLiveData<RoutePoint?>()

    /** True until the camera was first moved to the route. */
    @JvmField
    val loading = MutableLiveData(true)

    val zoom = MutableLiveData<Float>()

    /**
     * Reads the mapType preference, with MAP_TYPE_NORMAL passed as its default.
     */
    @JvmField
    val mapType: LiveData<Int> = IntPreferenceLiveData(PreferenceManager.getDefaultSharedPreferences(application), "mapType", GoogleMap.MAP_TYPE_NORMAL)

    /** The route's name. */
    @JvmField
    val startAddress = MutableLiveData<String>()

    /** The route's text. */
    @JvmField
    val endAddress = MutableLiveData<String>()

    /** The route's icon (a point_type_value). */
    @JvmField
    val distanceText = MutableLiveData<String>()

    /** The title of the route's icon. */
    @JvmField
    val durationText = MutableLiveData<String>()

    /** The drawable of the route's icon. */
    @JvmField
    val pointIndex = MutableLiveData<Int>()

    /** The distance up to the selected point. */
    @JvmField
    val routeName = MutableLiveData<String>()

    /** The distance after the selected point. */
    @JvmField
    val routeDescription = MutableLiveData<String>()

    @JvmField
    val address = MediatorLiveData<String>()

    /**
     * The same LiveData object as startAddress, not a copy. Both names read and write one value.
     */
    @JvmField
    val name = startAddress

    @JvmField
    val text = endAddress

    @JvmField
    val icon = distanceText

    @JvmField
    val typeHint = durationText

    @JvmField
    val iconRes = pointIndex

    /** The icon and the colour of the route's marker. */
    @JvmField
    val routeIcon = MutableLiveData<Int>()

    @JvmField
    val routeColor = MutableLiveData<Int>()

    /**
     * Fills the edit fields from each new route. The edit observers below then see values equal to
     * the route's, so loading a route writes nothing back.
     */
    private val routeObserver = Observer<Route?> { route ->
        if (route != null) {
            startAddress.value = route.name
            endAddress.value = route.text
            distanceText.value = route.icon
            durationText.value = route.getTypeHint(application)
            // When the type gives no resource id, the route's own icon resource is used.
            pointIndex.value = route.getIconResourceId(application) ?: route.getIconRes()
        }
    }

    /**
     * Saves a copy with the new name. A null or unchanged name saves nothing, which ends the round
     * trip with routeObserver.
     */
    private val nameObserver = Observer<String?> { name ->
        route.value?.takeIf { name != null && it.name != name }?.let { save(it.copy(name = name!!)) }
    }

    private val textObserver = Observer<String?> { text ->
        route.value?.takeIf { text != null && it.text != text }?.let { save(it.copy(text = text!!)) }
    }

    private val iconObserver = Observer<String?> { icon ->
        route.value?.takeIf { icon != null && it.icon != icon }?.let { save(it.copy(icon = icon!!)) }
    }

    init {
        // address becomes null when route becomes null.
        address.addSource(route) { address.value = it?.address }
        // observeForever needs no lifecycle owner. onCleared removes each of these observers.
        route.observeForever(routeObserver)
        startAddress.observeForever(nameObserver)
        endAddress.observeForever(textObserver)
        distanceText.observeForever(iconObserver)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> switchMap(mapper: Function<Any, Any>): MediatorLiveData<T> = MediatorLiveData<T>().apply {
        // The unchecked casts hold only while the mapper returns a LiveData<T> for a Long id.
        addSource(Transformations.switchMap(selectedRouteId, mapper as Function<Long, LiveData<T>>)) { value = it }
    }

    /** Writes the route; the database work runs on, even when the screen closes. */
    @JvmOverloads
    fun save(route: Route? = this.route.value) {
        // Nothing is saved while no route is loaded.
        route ?: return
        GlobalScope.launch(Dispatchers.IO) { repository.routeDao.updateRoute(route) }
    }

    fun deleteRoute() {
        // The id is read at call time. Nothing is deleted before a route is loaded.
        val id = route.value?.id ?: return
        GlobalScope.launch(Dispatchers.IO) { repository.routeDao.deleteRoute(id) }
    }

    /**
     * Cuts the route at the selected point: 1 drops the points before it, 2 the points after it.
     * The route's distance, duration and point count are then those of the points left.
     */
    fun deleteSubroute(part: Int) {
        val point = selectedPoint.value ?: return
        GlobalScope.launch(Dispatchers.IO) {
            // Any part other than 1 drops the later points.
            if (part == 1) {
                // The range stops one millisecond short of the selected point, e.g. 4999 for a
                // point at 5000, so that point stays.
                repository.routePointDao.deletePoints(point.route, Long.MIN_VALUE, point.time - 1)
            } else {
                repository.routePointDao.deletePoints(point.route, point.time + 1, Long.MAX_VALUE)
            }
            // The route's totals follow the points that remain, summed as the tracking sums them.
            val points = repository.routePointDao.getRoutePoints(point.route)
            // Each point is folded into the running totals of the one before it. The first point
            // gets null.
            var last: Point? = null
            points.forEach { last = LocationHelper.mergeFix(Location("cut").apply { time = it.time; latitude = it.latitude; longitude = it.longitude; speed = it.speed }, last, it) }
            // When no points are left, the route's stored totals stay as they were.
            val total = last ?: return@launch
            repository.routeDao.getRoute(point.route)?.let {
                // pointCount becomes the number of points that remain.
                repository.routeDao.updateRoute(it.copy(distance = total.distanceTotal, distanceTotal = total.distanceTotal, duration = total.durationTotal,
                        durationTotal = total.durationTotal.toFloat(), speedMax = total.speedMax, pointCount = points.size.toLong()))
            }
        }
    }

    /** Makes the route the only navigation target. */
    fun startNavigation(routeId: Long) {
        GlobalScope.launch(Dispatchers.IO) {
            // This runs first so the flag set below is not cleared again. An unknown id leaves no
            // route navigating.
            repository.routeDao.stopNavigation()
            repository.routeDao.getRoute(routeId)?.let {
                it.navigate = true
                repository.routeDao.updateRoute(it)
            }
        }
    }

    fun switchFavorite() {
        // Saves a toggled copy; the route held here is not changed.
        route.value?.let { save(it.copy(favorite = !it.favorite)) }
    }

    override fun onCleared() {
        // Each observer added with observeForever in init must be removed here, or this view model
        // stays referenced.
        route.removeObserver(routeObserver)
        startAddress.removeObserver(nameObserver)
        endAddress.removeObserver(textObserver)
        distanceText.removeObserver(iconObserver)
    }
}
