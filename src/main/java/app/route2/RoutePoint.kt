/*
 * Room entity for one recorded location sample, implementing Point with position, motion and
 * running totals, plus route, order and optional naming fields. computeDivisions buckets the
 * sample's speed against a given top speed.
 */
package app.route2

import android.content.Context
import android.text.format.DateUtils
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class RoutePoint(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,

    var createdAt: Date = Date(),
    var updatedAt: Date = Date(),

    override var time: Long,

    override var latitude: Double,
    override var longitude: Double,

    override var altitude: Double,
    override var bearing: Float = 0.0f,
    override var accuracy: Float = -1.0f,

    override var distance: Float = 0.0f,

    override var duration: Long = 0L,

    override var speed: Float = 0.0f,

    override var distanceTotal: Float = 0.0f,
    override var durationTotal: Long = 0L,

    override var speedAvr: Float = 0.0f,
    override var speedMax: Float = 0.0f,

    override var pointCount: Long = 0L,

    var route: Long = 0L,
    var order: Int = 0,

    var radius: Float = 0.0f,
    var type: String? = null,
    var name: String? = null,
    var text: String? = null
): Point {

    /**
     * Returns 1 to 4 from speed/topSpeed: at least 3 gives 4, at least 2 gives 3, at least 1 gives
     * 2, otherwise 1; e.g. 10/5=2 yields 3. A zero topSpeed with positive speed gives infinity and
     * so 4, while 0/0 is NaN and ends at 1.
     */
    fun computeDivisions(topSpeed: Float): Int {
        var currentDiv = 4
        while (true) {
            if ((speed / topSpeed) >= (currentDiv - 1)) break
            if ((currentDiv - 1) < 1) break
            currentDiv -= 1
        }
        return currentDiv
    }

    fun getRelativeTime(context: Context): String {
        return DateUtils.getRelativeDateTimeString(context, createdAt.time,
                DateUtils.MINUTE_IN_MILLIS, DateUtils.YEAR_IN_MILLIS, DateUtils.FORMAT_SHOW_DATE).toString()
    }
}
