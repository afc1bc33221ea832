/*
 * Imports a picked GPX file into the app database on the IO dispatcher, then clears the view
 * model's import state. Waypoints are stored as POINT routes, each with one computed segment.
 * Tracks and GPX routes become ROUTE entries whose id is assigned on insert before their points
 * are summarised, and the route row is then updated.
 */
package app.map.ui

import android.app.Application
import com.obrevia.database.AppDatabase
import app.route2.Route
import gpx.GpxDocument
import java.io.FileInputStream
import java.time.ZonedDateTime
import java.util.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import utils.AppUtils

suspend fun NavigationViewModel.importFile() {
    withContext(Dispatchers.IO) {
        val app = getApplication<Application>()
        // Requires uri to be set; a null value throws before anything is read.
        val uri = this@importFile.uri.value!!
        // KML and KMZ files are not parsed here
        if (title.value?.let { it.endsWith(".kml") || it.endsWith(".kmz") } != true) {
            app.contentResolver.openFileDescriptor(uri, "r").use { pfd ->
                FileInputStream(pfd!!.fileDescriptor).use { fis ->
                    val result = GpxDocument.read(fis)
                    Logger.log("parsed gpx - $result")
                    val database = AppDatabase.getInstance(app as com.obrevia.Application)!!
                    result.points?.forEach { p ->
                        val ts = (p.time?.orElse(ZonedDateTime.now())?.toEpochSecond()
                                ?: 0) * 1000L
                        val id = database.routeDao.insertRoute(Route(time = ts, type = "POINT",
                                latitude = p.latitude.value, longitude = p.longitude.value, name = p.name ?: "", text = p.text ?: ""))
                        val segment = AppUtils.computeSegment(id, 0L, p, null)
                        database.routePointDao.insertSegment(segment)
                    }
                    result.tracks?.forEach { trk ->
                        val segments = trk.segments ?: return@forEach
                        val ts = (segments.firstOrNull()?.points?.firstOrNull()?.time?.orElse(ZonedDateTime.now())
                                ?.toEpochSecond() ?: 0) * 1000L
                        val name = Optional.ofNullable(trk.name).orElse("")
                        val desc = Optional.ofNullable(trk.description).orElse("")
                        val route = Route(time = ts, type = "ROUTE", name = name, text = desc)
                        // The id is stored on the route before updateTrackSummary receives it, and
                        // updateRoute then saves the same object again.
                        route.id = database.routeDao.insertRoute(route)
                        segments.forEach { segment ->
                            segment.points?.takeIf { it.isNotEmpty() }?.let { AppUtils.updateTrackSummary(it, route, database) }
                        }
                        database.routeDao.updateRoute(route)

                    }
                    result.routes?.forEach { rte ->
                        val rpts = rte.points?.takeIf { it.isNotEmpty() } ?: return@forEach
                        val ts = (rpts.first().time?.orElse(ZonedDateTime.now())?.toEpochSecond()
                                ?: 0) * 1000L
                        val name = Optional.ofNullable(rte.name).orElse("")
                        val desc = Optional.ofNullable(rte.description).orElse("")
                        val route = Route(time = ts, type = "ROUTE", name = name, text = desc)
                        route.id = database.routeDao.insertRoute(route)
                        AppUtils.updateTrackSummary(rpts, route, database)
                        database.routeDao.updateRoute(route)
                    }
                }
            }
        }
    }
    // These run after the IO block whether or not the file was parsed, but are skipped if parsing
    // throws.
    visible.postValue(false)
    uri.postValue(null)
    title.postValue(null)
}
