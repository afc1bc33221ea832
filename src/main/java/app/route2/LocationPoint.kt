package app.route2

import java.util.Date

/**
 * Represents physical location.
 *
 */
data class LocationPoint(
    var id: Long?,

    var createdAt: Date,

    var updatedAt: Date,

    //-- Point

    override var time: Long,
    override var latitude: Double,
    override var longitude: Double,
    override var altitude: Double,
    override var bearing: Float,

    override var accuracy: Float,

    /** @see [distanceTotal] */
    override var distance: Float,

    /** @see [durationTotal] */
    override var duration: Long,

    /** @see [speedAvr] */
    override var speed: Float,

    override var distanceTotal: Float,
    override var durationTotal: Long,
    override var speedAvr: Float,
    override var speedMax: Float,
    override var pointCount: Long,

) : Point
