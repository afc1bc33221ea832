/*
 * Exercises the route and route-point DAOs on a fresh database per test. Writes go through io, and
 * reads use either io for plain queries or await for LiveData queries. The tests cover filtering
 * by type, newest-first ordering, bounding-box search, the tracking, navigation and favourite
 * flags, point order, cascading deletes and the location merge in updateLocation.
 */
package app.route

import android.location.Location
import org.robolectric.RuntimeEnvironment
import app.await
import app.closeDatabase
import app.io
import app.route2.Route
import app.route2.RoutePoint
import com.obrevia.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RouteDataTest {
    private lateinit var repository: RouteViewModel

    @Before
    fun open() {
        // Clears the singleton before the view model is made, so it opens a new database for this
        // test's application.
        AppDatabase.INSTANCE = null
        repository = RouteViewModel(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        closeDatabase()
    }

    /**
     * createdAt and time both come from the same number, so a later createdAt also means a later
     * time.
     */
    private fun route(type: String, name: String, createdAt: Long, lat: Double = 0.0, lon: Double = 0.0) =
        Route(createdAt = Date(createdAt), time = createdAt, type = type, name = name, latitude = lat, longitude = lon)

    private fun point(routeId: Long, order: Int, time: Long, lat: Double) =
        RoutePoint(time = time, latitude = lat, longitude = 20.0, altitude = 0.0, route = routeId, order = order)

    @Test
    fun savedRoutesAndPointsAreReadBackByEveryQuery() {
        val dao = repository.routeDao
        val trackId = io { dao.insertRoute(route("ROUTE", "Lake loop", 1000L).apply { favorite = true }) }
        val olderId = io { dao.insertRoute(route("POINT", "Harbour", 2000L, 50.0, 20.0)) }
        val newerId = io { dao.insertRoute(route("POINT", "", 3000L, 51.0, 21.0)) }

        // getRoutes yields only the ROUTE. The POINT queries return the newer point before the
        // older one, so they are ordered by creation time, newest first.
        assertEquals(listOf(trackId), dao.getRoutes().await()!!.map { it.id })
        assertEquals(listOf(newerId, olderId), dao.getPointRoutes().await()!!.map { it.id })
        assertEquals(listOf(newerId, olderId), io { dao.getPoints() }.map { it.id })
        // The comparison is strict. After 2000 the point created at 3000 is found, while after
        // 3000 nothing is.
        assertEquals(newerId, io { dao.findPointCreatedAfter(2000L) }!!.id)
        assertNull(io { dao.findPointCreatedAfter(3000L) })
        assertEquals(listOf(trackId), io { dao.getFavoriteRoutes() }.map { it.id })
        assertEquals("Harbour", io { dao.getRoute(olderId) }!!.name)
        assertEquals("Lake loop", dao.observeById(trackId).await()!!.name)
        // only named points inside the box
        assertEquals(listOf(olderId), io { dao.getPointsInBounds(49.0, 19.0, 52.0, 22.0) }.map { it.id })
        // A box that holds no points yields an empty list, not null.
        assertTrue(io { dao.getPointsInBounds(0.0, 0.0, 1.0, 1.0) }.isEmpty())
    }

    @Test
    fun trackingNavigationAndFavouriteFlagsAreSetAndCleared() {
        val routes = repository.routeDao
        val trackId = io { routes.insertRoute(route("ROUTE", "Track", 1000L).apply { tracking = true }) }
        val pointId = io { routes.insert(route("POINT", "Spot", 2000L, 50.5, 20.5).apply { navigate = true }) }

        // The route inserted with tracking set is the active route. The point inserted with
        // navigate set is the last route and the observed navigation route.
        assertEquals(trackId, io { routes.getActiveRoute() }!!.id)
        assertEquals(trackId, repository.routeDao.observeTrackingRoute().await()!!.id)
        assertEquals(pointId, io { routes.getLastRoute() }!!.id)
        assertEquals(pointId, repository.routeDao.observeNavigationRoute().await()!!.id)
        // a saved point has no points of its own: its place is the navigation target
        val target = io { repository.routePointDao.getNavigationPoint() }!!
        assertEquals(50.5, target.latitude, 0.0)
        assertEquals(pointId, target.route)

        val saved = io { routes.getRoute(trackId) }!!.apply { favorite = true }
        // saveRoute stores the changed favourite flag, which the next read confirms.
        io { repository.saveRoute(saved) }
        assertTrue(io { routes.getRoute(trackId) }!!.favorite)

        // stopTracking and stopNavigation clear the flags, so every query that depends on them
        // comes back null.
        io { routes.stopTracking(); routes.stopNavigation() }
        assertNull(io { routes.getActiveRoute() })
        assertNull(io { routes.getLastRoute() })
        assertNull(io { repository.routePointDao.getNavigationPoint() })
        // The predicate accepts anything, because the expected value is null and await's default
        // predicate rejects null.
        assertNull(repository.routeDao.observeTrackingRoute().await { true })
    }

    @Test
    fun routePointsAreStoredInOrderAndReadBackByRoute() {
        val points = repository.routePointDao
        // The points are inserted out of order (2, then 0, then 1) through three different insert
        // methods.
        val routeId = io { repository.routeDao.insertRoute(route("ROUTE", "Drift", 1000L).apply { tracking = true; navigate = true }) }
        io {
            points.insert(point(routeId, 2, 300L, 50.2))
            repository.routeDao.insertRoutePoint(point(routeId, 0, 100L, 50.0))
            points.insertSegment(point(routeId, 1, 200L, 50.1))
        }

        // Reads come back sorted by order, not by insertion order.
        assertEquals(listOf(0, 1, 2), io { points.getRoutePoints(routeId) }.map { it.order })
        assertEquals(listOf(50.0, 50.1, 50.2), points.observeById(routeId).await()!!.map { it.latitude })
        // The point with the highest order and time, 300, counts as the last point of the route.
        assertEquals(300L, io { points.getLast(routeId) }!!.time)
        assertEquals(300L, io { points.getCurrentRoute() }!!.time)
        assertEquals(3, points.observeRoutes().await()!!.size)
        assertEquals(3, points.observeRouteList().await()!!.size)
        // the first point of the navigated route is the target
        assertEquals(50.0, points.observeCurrentRoute().await()!!.latitude, 0.0)
        assertEquals(50.0, io { points.getNavigationPoint() }!!.latitude, 0.0)
    }

    @Test
    fun deletingARouteRemovesItsPoints() {
        val routeId = io { repository.routeDao.insertRoute(route("ROUTE", "Old", 1000L)) }
        val otherId = io { repository.routeDao.insertRoute(route("ROUTE", "Kept", 2000L)) }
        io {
            repository.routePointDao.insert(point(routeId, 0, 100L, 50.0))
            repository.routePointDao.insert(point(otherId, 0, 100L, 50.0))
            repository.routeDao.deleteRoute(routeId)
        }
        assertNull(io { repository.routeDao.getRoute(routeId) })
        assertTrue(io { repository.routePointDao.getRoutePoints(routeId) }.isEmpty())

        io { repository.routePointDao.deleteTrolling(otherId) }
        assertTrue(io { repository.routePointDao.getRoutePoints(otherId) }.isEmpty())
        assertEquals("Kept", io { repository.routeDao.getRoute(otherId) }!!.name)
    }

    @Test
    fun currentLocationIsWrittenAndObserved() {
        fun fix(time: Long, lat: Double, lon: Double) = Location("gps").apply {
            this.time = time; latitude = lat; longitude = lon; accuracy = 5f
        }
        // The first fix seeds the current location, and no earlier fix is there to merge with.
        io { repository.updateLocation(fix(1_000L, 50.0, 20.0)) }
        assertEquals(50.0, repository.currentLocation.await()!!.latitude, 0.0)

        val second = fix(11_000L, 50.001, 20.001)
        io { repository.updateLocation(second) }
        // The wait is for the second fix's time, because the first merged value can still be
        // current.
        val current = repository.currentLocation.await { it?.time == 11_000L }!!
        // the merge works on a copy: the fix, which the tracking service reads too, keeps no speed or bearing
        assertFalse(second.hasSpeed() || second.hasBearing())
        // 11_000 minus 1_000 gives a duration of 10_000 ms.
        assertEquals(10_000L, current.duration)
        // With 0.001 degrees north and 0.001 degrees east at latitude 50, the step is about 111 m
        // by 71.5 m, about 132 m in all. That is both the leg and the running total.
        assertEquals(current.distance, current.distanceTotal, 0.01f)
        // Speed is distance over the 10 s between the fixes, so about 13.2 m/s here.
        assertEquals(current.distance / 10f, current.speed, 0.01f)
        assertEquals(1L, current.pointCount)
        // heading from the first fix to the second: north-east
        assertEquals(33.0, current.bearing.toDouble(), 5.0)
    }
}
