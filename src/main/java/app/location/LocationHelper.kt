/*
 * Turns Android location fixes into route points and renders coordinates as text. mergeFix fills a
 * Point from a new fix plus the previous point's running totals, average, maximum and count, so
 * each call must get the point produced just before it. isAcceptable then filters the result by
 * accuracy and duration. The format functions turn micro-degree values into degree and minute
 * strings.
 */
package app.location

import android.location.Location
import app.route2.Point
import app.route2.RoutePoint
import com.google.android.gms.maps.model.LatLng
import ta.Logger
import kotlin.math.roundToLong

object LocationHelper {

    /**
     * merge new location with previous point data
     */
    fun mergeFix(newlocation: Location, previous: Point?, point: Point): Point {
        // Holds the previous position as a Location so that distanceTo and bearingTo can be used;
        // with no previous point it copies the new fix, so distance and duration come out as zero.
        val pl = Location("fix")
        if (previous != null) {
            pl.time = previous.time
            pl.speed = previous.speed
            pl.altitude = previous.altitude
            pl.latitude = previous.latitude
            pl.longitude = previous.longitude
            // speed and bearing can be calculated in place
            if (!newlocation.hasSpeed()) newlocation.speed = newlocation.distanceTo(pl) / ((newlocation.time - pl.time) / 1000.0f)
            if (!newlocation.hasBearing()) newlocation.bearing = pl.bearingTo(newlocation)
        } else {
            pl.time = newlocation.time
            pl.altitude = newlocation.altitude
            pl.latitude = newlocation.latitude
            pl.longitude = newlocation.longitude
        }
        // The first fix without its own speed gets 0.
        if (!newlocation.hasSpeed()) newlocation.speed = 0f
        point.time = newlocation.time
        point.latitude = newlocation.latitude
        point.longitude = newlocation.longitude
        point.altitude = newlocation.altitude
        point.bearing = newlocation.bearing
        point.accuracy = newlocation.accuracy
        point.distance = newlocation.distanceTo(pl)
        point.duration = newlocation.time - pl.time
        point.speed = newlocation.speed
        point.distanceTotal = if (previous != null) previous.distanceTotal + newlocation.distanceTo(pl) else 0f
        point.durationTotal = if (previous != null) previous.durationTotal + (newlocation.time - pl.time) else 0
        // Running mean over the point count: an average of 4 with count 1 and a new speed of 7
        // gives 4 + 3/2 = 5.5.
        point.speedAvr = if (previous != null) previous.speedAvr + (newlocation.speed - previous.speedAvr) / (previous.pointCount + 1) else 0f
        point.speedMax = if (previous != null && newlocation.speed > previous.speedMax) newlocation.speed else previous?.speedMax ?: 0f
        // The first point starts the count at 0, which makes the next average divide by 1 and take
        // that speed alone.
        point.pointCount = if (previous != null) previous.pointCount + 1 else 0
        return point
    }

    /**
     * Rejects fixes whose accuracy value is above maxAccuracy, and fixes with zero duration after
     * a previous point; the first point always passes the duration check, because mergeFix gives
     * it zero duration.
     */
    fun isAcceptable(newPoint: RoutePoint, previous: RoutePoint?, maxAccuracy: Float): Boolean {
        if (newPoint.accuracy > maxAccuracy) {
            Logger.log("skip location with poor accuracy - $newPoint")
            return false
        }
        if (newPoint.duration == 0L && previous != null) {
            Logger.log("skip location with zero duration - $newPoint vs $previous")
            return false
        }
        return true
    }

        // to nice format
        fun formatCoordinate(value: Long, precision: Int): String {
            // Value is in micro-degrees and each part is truncated, not rounded: 48858222 gives
            // 48°, 51.49' gives 51, and the remaining 0.49' gives 29".
            val coordinate = (value.toDouble() / 1E6).toInt()
            val minutes = Math.abs(((value.toDouble() / 1E6 % 1.0 * 60.0).toInt()))
            val seconds = Math.abs(((value.toDouble() / 1E6 % 1.0 * 60.0 % 1.0 * 60.0).toInt()))
            // Precision 0 gives degrees only, 1 adds minutes, 2 or more also adds seconds.
            return coordinate.toString() + "°" + if (precision < 1) "" else minutes.toString() + "'" + if (precision < 2) "" else "$seconds\""
        }

        // to nice format
        fun formatLatLngMicros(latMicro: Long, lonMicro: Long): String {
            val latDir = if (latMicro < 0) "S" else "N"
            val lonDir = if (lonMicro < 0) "W" else "E"
            // The direction letter carries the sign, so the degree parts are formatted unsigned.
            return "${formatCoordinate(Math.abs(latMicro), 1)} $latDir, ${formatCoordinate(Math.abs(lonMicro), 1)} $lonDir"
        }

        // to nice format
        @JvmStatic
        fun formatLatLng(lng: LatLng): String {
            // Scales degrees to rounded micro-degrees, e.g. 48.8582219 becomes 48858222.
            return formatLatLngMicros(
                (lng.latitude * 1E6).roundToLong(),
                (lng.longitude * 1E6).roundToLong()
            )
        }
}
