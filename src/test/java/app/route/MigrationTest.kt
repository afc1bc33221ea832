/*
 * Builds a version-10 database file by hand, with the way_routes and way_points tables and a few
 * rows. It then opens the app's database through RouteViewModel, so the app's upgrade path runs on
 * that file. The checks confirm that old rows, text values and the averaged speed come through,
 * and that saved points become favourites.
 */
package app.route

import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import app.closeDatabase
import app.io
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    @After
    fun close() {
        // Closes the app's database and clears its singleton, so the next test reopens the file
        // instead of reusing a connection.
        closeDatabase()
    }

    @Test
    fun upgradeFromTheWayTablesKeepsRoutesAndPoints() {
        val app = RuntimeEnvironment.getApplication()
        // The file has to be where the app opens its database, so its directory is created before
        // SQLite writes there.
        val file = app.getDatabasePath("database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE way_routes (id INTEGER PRIMARY KEY AUTOINCREMENT, createdAt INTEGER NOT NULL, updatedAt INTEGER NOT NULL, type TEXT, name TEXT, text TEXT, icon TEXT, visibility INTEGER NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, boundsLatitudeMin REAL NOT NULL, boundsLatitudeMax REAL NOT NULL, boundsLongitudeMin REAL NOT NULL, boundsLongitudeMax REAL NOT NULL, distance REAL NOT NULL, duration INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE way_points (id INTEGER PRIMARY KEY AUTOINCREMENT, createdAt INTEGER NOT NULL, updatedAt INTEGER NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, altitude REAL NOT NULL, bearing REAL NOT NULL, accuracy REAL NOT NULL, distance REAL NOT NULL, duration INTEGER NOT NULL, speed REAL NOT NULL, averageSpeed REAL NOT NULL, routeId INTEGER NOT NULL, routePosition INTEGER NOT NULL, radius REAL NOT NULL, type TEXT, name TEXT, text TEXT)")
            // Route 7 is a POINT and route 8 a ROUTE. Only the POINT is expected to come out as a
            // favourite.
            db.execSQL("INSERT INTO way_routes VALUES (7, 1000, 1000, 'POINT', 'Reef', 'deep water', NULL, 0, 50.0, 20.0, 0, 0, 0, 0, 0, 0)")
            db.execSQL("INSERT INTO way_routes VALUES (8, 2000, 2000, 'ROUTE', 'Loop', NULL, NULL, 0, 50.0, 20.0, 0, 0, 0, 0, 1500, 60000)")
            // The point belongs to route 8 and carries 1.5 in averageSpeed and 'start' in text.
            // These are read back as speedAvr and text.
            db.execSQL("INSERT INTO way_points VALUES (1, 2000, 2000, 50.0, 20.0, 0, 0, 5, 0, 0, 0, 1.5, 8, 0, 0, NULL, NULL, 'start')")
            // Sets the file's user_version, so opening it treats the schema as version 10 and
            // upgrades from there.
            db.version = 10
        }

        val repository = RouteViewModel(app)
        val reef = io { repository.routeDao.getRoute(7L) }!!
        assertEquals("deep water", reef.text)
        // address was not a column of the old table. Rows that existed before the upgrade get this
        // value.
        assertEquals("", reef.address)
        // saved points become favourites on the way to version 23
        assertTrue(reef.favorite)
        val loop = io { repository.routeDao.getRoute(8L) }!!
        assertFalse(loop.favorite)
        val points = io { repository.routePointDao.getRoutePoints(8L) }
        assertEquals(listOf("start"), points.map { it.text })
        assertEquals(1.5f, points[0].speedAvr, 0f)
    }
}
