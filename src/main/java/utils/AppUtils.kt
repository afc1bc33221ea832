/*
 * Gathers app helpers. An AppUtils instance is a ValueFactory that makes empty concurrent sorted
 * maps, reads the current AppSettings value and checks bytes for well-formed UTF-8. In the
 * companion, updateTrackSummary runs each track point through computeSegment, passing each result
 * on as the next call's predecessor so totals build up, then copies the last point's totals onto
 * the Route. The other companion helpers copy collections into arrays, share a view model
 * coroutine scope, compute floor modulo, drive the location permission request and parse bounded
 * system properties.
 */
package utils

import android.Manifest
import androidx.core.app.ActivityCompat
import androidx.lifecycle.CloseableCoroutineScope
import androidx.lifecycle.ViewModel
import com.MpFish.ObreVia.R
import com.google.android.gms.maps.model.LatLng
import com.solvivex.toolkitx.maps.activity.LocationActivity
import com.obrevia.database.AppDatabase
import config.AppConfig
import config.AppConfigListener
import dialogs.DialogUtils
import flags.ValueFactory
import geo.GeoUtils
import gpx.Length
import gpx.Speed
import gpx.TrackPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.map.listeners.LocationPermissionHelper
import permissions.dispatcher.PermissionUtils
import proto.AppSettings
import proto.Utf8Decoder
import app.route2.Route
import app.route2.RoutePoint
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentSkipListMap

class AppUtils() : AppConfigListener, ValueFactory {
    /**
     * Each call returns a new empty map sorted by natural order, so its keys must be mutually
     * comparable.
     */
    override fun create(): Any = ConcurrentSkipListMap<Any, Any>()
    override fun get(): Any? = AppSettings.instance.get().getValue()

    // Checks bytes from off up to len for well-formed UTF-8; a truncated trailing sequence is judged by Utf8Decoder
    fun isValidUtf8(bytes: ByteArray, off: Int, len: Int): Boolean {
        var k = off
        while (k < len && bytes[k] >= 0) {
            k++
        }
        while (k < len) {
            var b1 = bytes[k++].toInt()
            if (b1 < 0) {

                // Signed bytes below -32 are two-byte leads; requiring -62 or more rejects the
                // overlong leads 0xC0 and 0xC1, and the next byte must be a continuation byte, at
                // most -65. Example: 0xC3 0xA9 reads as -61, -87 and passes.
                if (b1 < -32) {
                    if (k >= len) return false
                    if (b1 < -62 || bytes[k++] > -65) return false
                } else if (b1 < -16) {
                    // A three-byte lead with fewer than two bytes left is judged by
                    // Utf8Decoder.incompleteState, and only a result of 0 counts as valid.
                    if (k >= len - 1) {
                        return Utf8Decoder.incompleteState(bytes, k, len) == 0
                    }
                    val b2 = bytes[k++]
                    // After lead -32 the second byte must be at least -96, rejecting overlong
                    // forms; after lead -19 it must be below -96, rejecting surrogates.
                    if (b2 > -65 || b1 == -32 && b2 < -96 || b1 == -19 && b2 >= -96 || bytes[k++] > -65) return false
                } else {
                    if (k >= len - 2) {
                        return Utf8Decoder.incompleteState(bytes, k, len) == 0
                    }
                    val b2 = bytes[k++]
                    // Adding the second byte plus 112 to the lead's low bits shifted to the top
                    // leaves a nonzero result after shr 30 for overlong four-byte forms and for
                    // code points above U+10FFFF, so one test rejects both.
                    if (b2 > -65 || (b1 shl 28) + (b2 + 112) shr 30 != 0 || bytes[k++] > -65 || bytes[k++] > -65) return false
                }
            }
        }
        return true
    }

    companion object {
        val factory: ValueFactory = AppUtils()

        /**
         * Checks only the upper bound: toIndex 5 with size 5 passes, while 6 throws.
         */
        fun checkFromToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) throw IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").")
        }

        fun updateTrackSummary(trackPoints: List<TrackPoint>, route: Route, db: AppDatabase) {
            // Orders continue after the route's existing points: with pointCount 10 and three new
            // points they get 10, 11 and 12, and pointCount becomes 13.
            var i = route.pointCount
            // Seed taken from the first point with no predecessor, so the first real segment
            // measures zero distance; an empty list throws NoSuchElementException here.
            var previous = computeSegment(route.id!!, 0L, trackPoints.first(), null)
            var trP = previous
            trackPoints.forEach { tP ->
                trP = computeSegment(route.id!!, i++, tP, previous)
                db.routePointDao.insert(trP)
                previous = trP
            }
            // trP holds totals for this batch only, because the seed started from zero, so they
            // are added to the route's values, while speeds and time are overwritten.
            route.distance += trP.distanceTotal
            route.distanceTotal += trP.distanceTotal
            route.duration += trP.durationTotal
            route.durationTotal += trP.durationTotal
            route.speedAvr = trP.speedAvr
            route.speed = trP.speed
            route.speedMax = trP.speedMax
            route.time = trP.time
            route.pointCount = i

        }
        fun computeSegment(tId: Long, order: Long, pos: TrackPoint, last: RoutePoint?): RoutePoint {
            // Milliseconds from the point's timestamp at whole-second precision, falling back to
            // the current time when the Optional is empty.
            var time = (pos.getTime()?.orElse(ZonedDateTime.now())?.toEpochSecond() ?: 0L) * 1000L
            var duration = last?.time?.let { ts -> time - ts } ?: 0L
            var latLngPrev = LatLng(last?.latitude ?: pos.latitude.value, last?.longitude ?: pos.longitude.value)
            var distance = GeoUtils.computeDistance(latLngPrev, LatLng(pos.latitude.value, pos.longitude.value)).toFloat()
            // Distance per second; a zero duration gives NaN or infinity, which is reset to 0
            // below.
            var speed = (distance / (duration.toFloat() / 1000.0f))
            if (speed.isNaN() || speed.isInfinite()) speed = 0.0f
            var type = pos.type ?: ""
            var name = pos.name ?: ""
            var text = pos.text ?: ""
            var accuracy = (pos.accuracy ?: -1.0).toFloat()
            var altitude = (pos.length ?: Length(0.0)).value.toDouble() * 1.0
            var bearing = (pos.speed ?: Speed(0.0)).value.toFloat()
            var distanceTotal = (last?.distanceTotal ?: 0.0f) + distance
            var durationTotal = (last?.durationTotal ?: 0L) + duration
            var speedAvrAvr = (last?.speedAvr ?: 0.0f)
            // Running mean: avg + (speed - avg) / (n + 1), with n the predecessor's pointCount or
            // 0. Example: avg 4, speed 10 and n 2 give 4 + 6 / 3 = 6.
            var speedAvr = speedAvrAvr + (speed - speedAvrAvr) / ((last?.pointCount ?: 0L) + 1L)
            var speedMax = last?.speedMax ?: 0.0f
            if (speed > speedMax) speedMax = speed
            return  RoutePoint( route = tId,   time = time,   order = order.toInt(),   latitude = pos.latitude.value,   longitude = pos.longitude.value,   altitude = altitude,   bearing = bearing, accuracy = accuracy,   distance = distance,   duration = duration,   speed = speed,   distanceTotal = distanceTotal,    durationTotal = durationTotal,   speedAvr = speedAvr,   speedMax = speedMax,   text = text,    type = type,    name = name)
        }

        /**
         * Follows the Collection.toArray(array) contract: the given array is filled if it is large
         * enough, otherwise a new array of the same component type is made and sized to the
         * elements actually iterated.
         */
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                if (array.isNotEmpty()) array[0] = null
                return array
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.isNotEmpty()) array[0] = null
                return array
            }
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> = if (size <= array.size) array
                else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    // grow by half, capped just below Int.MAX_VALUE
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // When the caller's array has room, the slot after the last element is set to
                    // null, as the toArray contract does.
                    if (result === array) {
                        array[i] = null
                        return array
                    }
                    return result.copyOf(i)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun getViewModelScope(viewModel: ViewModel): CoroutineScope {
            // Reads the tag key that the androidx viewModelScope extension uses, so both share one
            // scope. setTagIfAbsent keeps whichever value was stored first, and the ViewModel
            // closes the scope, cancelling its job, when it is cleared.
            val scope: CoroutineScope? = viewModel.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY")
            if (scope != null) {
                return scope
            }
            return viewModel.setTagIfAbsent(
                "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",  CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate))
        }

        val emptyObjectArray: Array<Any?> = arrayOfNulls(0)

        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            // Empty input returns the one shared zero-length array rather than a new one.
            if (size == 0) return emptyObjectArray
            val iterator = collection.iterator()
            if (!iterator.hasNext()) return emptyObjectArray
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    // grow by half, capped just below Int.MAX_VALUE
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    return result.copyOf(i)
                }
            }
        }

        /**
         * The result takes the sign of y. Example: -7 % 3 = -1; the signs differ, so -1 + 3 = 2. A
         * y of 0 throws ArithmeticException.
         */
        fun floorMod(x: Int, y: Int): Int {
            val mod = x % y
            return if (mod != 0 && (mod xor y) < 0) mod + y else mod
        }

        fun requestLocationPermission( activity: LocationActivity) {

            // When every permission in locationPermissions is held, the view model is told at
            // once.
            if (PermissionUtils.hasSelfPermissions(activity, *locationPermissions)) {
                activity.viewModel.onPermissionGranted()

            } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, *locationPermissions)) {
                // When a rationale is due, a dialog explains it, and its two buttons call proceed
                // or cancel on a helper bound to this activity.
                val listener: LocationPermissionHelper = LocationPermissionHelper(activity)
                val message = activity.getString(R.string.text_permission_location)
                DialogUtils.showDialog(activity, message, { listener.proceed() }, { listener.cancel() })
            } else {
                // Otherwise the system prompt is requested with request code 0, and the answer
                // goes to the activity's onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, locationPermissions, 0)
            }

        }

        fun getBooleanProperty(name: String, defaultValue: Boolean): Boolean {
            // A missing property, or one hidden by a SecurityException, gives defaultValue;
            // otherwise only "true" in any letter case gives true.
            val value = getSystemProperty(name) ?: return defaultValue
            return value.toBoolean()
        }
        fun getSystemProperty(name: String): String? {
            return try {
                System.getProperty(name)
            } catch (e: SecurityException) {
                null
            }

        }
        /**
         * min and max come from Int, so a value that passes the long range check fits toInt; with
         * the default min of 1, "0" fails.
         */
        fun getIntProperty(
            name: String,
            defaultValue: Int,
            min: Int = 1,
            max: Int = Int.MAX_VALUE
        ): Int = getLongProperty(
            name, defaultValue.toLong(),
            min.toLong(), max.toLong()
        ).toInt()

        fun getLongProperty(
            name: String, defaultValue: Long,
            min: Long = 1, max: Long = Long.MAX_VALUE
        ): Long {
            // defaultValue is returned without the range check; a present value that is not a long
            // or falls out of range throws IllegalStateException.
            val value = getSystemProperty(name) ?: return defaultValue
            val parsed = value.toLongOrNull() ?: error("System property '$name' has unrecognized value '$value'")
            check(parsed in min..max) {
                "System property '$name' should be in range $min..$max, but is '$parsed'"
            }
            return parsed
        }
        val locationPermissions =  arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    }

    constructor(config: AppConfig) : this()
}
