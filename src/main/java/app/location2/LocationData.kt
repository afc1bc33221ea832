package app.location2

import android.os.Bundle

/**
 * A device location as it is kept in the preferences (`recent_location`, JSON); the extras are
 * not kept.
 */
data class LocationData(
    @Transient val extras: Bundle?,
    val bearing: Float,
    val speed: Float,
    val altitude: Double,
    val longitude: Double,
    val latitude: Double,
    val provider: String?,
    val time: Long
)
