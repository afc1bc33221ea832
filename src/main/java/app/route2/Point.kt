/*
 * Mutable fields shared by MeasurePoint and LocationPoint.
 */
package app.route2

/**
 * All members are var, so each implementer must make every one settable.
 */
interface Point {
    var time: Long
    var latitude: Double
    var longitude: Double
    var altitude: Double
    var distance: Float
    var accuracy: Float
    var bearing: Float
    var duration: Long

    var speed: Float
    var distanceTotal: Float
    var durationTotal: Long
    var speedAvr: Float
    var speedMax: Float
    var pointCount: Long

}
