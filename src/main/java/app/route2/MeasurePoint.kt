/*
 * Mutable route point implementing Point; as a data class, its equality and copy cover every
 * field, including id and the timestamps.
 */
package app.route2

import java.util.Date

/**
 * Only latitude, longitude and altitude are required; createdAt and updatedAt default to
 * construction time, id to null, accuracy to -1.0f, and the rest to zero.
 */
data class MeasurePoint(

    var id: Long? = null,

    var index: Long = 0,

    var createdAt: Date = Date(),

    var updatedAt: Date = Date(),

    //-- Point

    override var time: Long = 0,
    override var latitude: Double,
    override var longitude: Double,
    override var altitude: Double,
    override var bearing: Float = 0.0f,

    override var accuracy: Float = -1.0f,

    /** @see [distanceTotal] */
    override var distance: Float = 0.0f,

    /** @see [durationTotal] */
    override var duration: Long = 0,

    /** @see [speedAvr] */
    override var speed: Float = 0.0f,

    override var distanceTotal: Float = 0.0f,
    override var durationTotal: Long = 0,
    override var speedAvr: Float = 0.0f,
    override var speedMax: Float = 0.0f,
    override var pointCount: Long = 0,

    ): Point
