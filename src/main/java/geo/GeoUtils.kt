package geo

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/** Great-circle distances and headings on the earth's mean sphere, from the Maps SDK utility library. */
object GeoUtils {
    /** The distance between two places in metres. */
    @JvmStatic
    fun distance(from: LatLng, to: LatLng): Double = SphericalUtil.computeDistanceBetween(from, to)

    /**
     * Same result as distance, in metres. For example, one degree of latitude comes to about
     * 111,195 m.
     */
    @JvmStatic
    fun computeDistance(from: LatLng, to: LatLng) = distance(from, to)

    /** The initial heading from one place to another, in degrees from north in [-180, 180). */
    @JvmStatic
    fun computeHeading(from: LatLng, to: LatLng): Double = SphericalUtil.computeHeading(from, to)
}
