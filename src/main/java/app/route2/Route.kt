/*
 * Room entity for a saved route or a single saved point, with helpers that turn its stored fields
 * into labels, summaries and icons. The type string chooses the branch: POINT rows show
 * coordinates, and ROUTE rows show elapsed time and length. Icon lookups find icon in the
 * point_type_value array and read the entry at the same position in point_type_hint or
 * point_type_icon, so those arrays must stay in matching order.
 */
package app.route2

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import androidx.annotation.DrawableRes
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.location.LocationHelper
import app.map.ui.formatToUnit
import com.MpFish.ObreVia.R
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import java.util.Locale

/**
 * Room stores each instance as a row; id stays null until the insert, when autoGenerate assigns
 * it.
 */
@Entity
data class Route(
    @PrimaryKey(autoGenerate = true)
    @JvmField var id: Long? = null,

    @JvmField var createdAt: Date = Date(),
    @JvmField var updatedAt: Date = Date(),

    @JvmField var time: Long,

    @JvmField var tracking: Boolean = false,

    @JvmField var navigate: Boolean = false,

    @JvmField var favorite: Boolean = false,

    @JvmField var type: String = "ROUTE", // "POINT", "ROUTE"
    @JvmField var name: String = "",
    @JvmField var text: String = "",
    @JvmField var icon: String = "", // identifier

    @JvmField var address: String = "",

    @JvmField var visibility: Int = 0,

    @JvmField var latitude: Double = 0.0,
    @JvmField var longitude: Double = 0.0,

    @JvmField var boundsLatitudeMin: Double = 0.0,
    @JvmField var boundsLatitudeMax: Double = 0.0,
    @JvmField var boundsLongitudeMin: Double = 0.0,
    @JvmField var boundsLongitudeMax: Double = 0.0,

    @JvmField var distance: Float = 0.0f, // length of route in meters

    @JvmField var duration: Long = 0L, // milliseconds

    @JvmField var speed: Float = 0.0f,

    @JvmField var distanceTotal: Float = 0.0f,
    @JvmField var durationTotal: Float = 0.0f,

    @JvmField var speedAvr: Float = 0.0f,
    @JvmField var speedMax: Float = 0.0f,

    @JvmField var pointCount: Long = 0L
) {
    /**
     * Joins a relative time string for createdAt, at minute resolution and switching to an
     * absolute form beyond a year, with the locale's medium date of the same instant.
     */
    fun getTimeAndDateLabel(context: Context): String {
        val timeText = DateUtils.getRelativeDateTimeString(context, createdAt.time,
                DateUtils.MINUTE_IN_MILLIS, DateUtils.YEAR_IN_MILLIS, DateUtils.FORMAT_SHOW_DATE)
        val dateText = DateFormat.getMediumDateFormat(context).format(createdAt.time)
        return "$timeText, $dateText"
    }

    fun getSummary(context: Context): String {
        // Any type other than POINT or ROUTE yields an empty string.
        return when(type) {
            "POINT" -> getCoordinateText()

            "ROUTE" -> {
                // Duration is in milliseconds and integer division makes whole seconds, split into
                // h:mm:ss; e.g. 3725000 ms gives 3725 s and prints 1:02:05, with hours not capped
                // at 24.
                val seconds = duration / 1000
                String.format(Locale.getDefault(), "⌚ %d:%02d:%02d, 📏 %s", seconds / 3600,
                        (seconds % 3600) / 60, seconds % 60,
                        distance.toDouble().formatToUnit(
                                arrayOf<Any>(context.getString(R.string.length_abbr_m), "%.1f", 1E3, 1.0),
                                arrayOf<Any>("km", "%.0f", 1E6, 1E3)))
            }

            else -> return ""
        }
    }

    fun getTypeHint(context: Context): String {
        // A blank icon takes the first hint entry; otherwise the icon's position in
        // point_type_value picks the hint at that same position.
        return if (icon.isNullOrBlank()) {
            context.resources.getStringArray(R.array.point_type_hint)[0]
        } else {
            val iconArray = context.resources.getStringArray(R.array.point_type_value)
            val iconIndex = iconArray.indexOf(icon)
            context.resources.getStringArray(R.array.point_type_hint)[iconIndex]
        }
    }

    fun getIconResourceId(context: Context): Int? {
        if (icon.isNullOrBlank()) {
            return null
        } else {
            val iconArray = context.resources.getStringArray(R.array.point_type_value)
            val iconIndex = iconArray.indexOf(icon)
            val iconArrayIds = context.resources.obtainTypedArray(R.array.point_type_icon)
            // The result is -1 when that slot holds no resource id; the TypedArray is recycled
            // right after this read and must not be used afterwards.
            val symbolResourceId = iconArrayIds.getResourceId(iconIndex, -1)
            iconArrayIds.recycle()
            return symbolResourceId
        }
    }

    val latLng: LatLng get() {
        return LatLng(latitude, longitude)
    }

    fun getCoordinateText(): String {
        // Degrees are scaled to microdegrees and truncated toward zero, e.g. 52.5 becomes
        // 52500000.
        return LocationHelper.formatLatLngMicros((latitude * 1E6).toLong(),
                (longitude * 1E6).toLong())
    }

    fun getTitle(context: Context): String {
        // An empty name falls back to the creation time and date label.
        return if (name.isNotEmpty()) name else String.format(Locale.getDefault(), "%s", getTimeAndDateLabel(context))
    }

    /** The one-line description of the lists and the details sheet: the summary. */
    fun getDescription(context: Context): String = getSummary(context)

    @DrawableRes
    fun getIconRes(): Int {
        // Unknown types get the same place icon as POINT.
        return when(type) {
            "POINT" -> R.drawable.ic_place_black_24dp
            "ROUTE" -> R.drawable.ic_all_inclusive_black_24dp
            else -> R.drawable.ic_place_black_24dp
        }
    }

    /** The title the lists show. */
    fun getDisplayName(context: Context) = getTitle(context)

    /** A route keeps no colour of its own, so its rows take the default one. */
    fun getColor(context: Context): Int? = null

    /** The colour of a route, or of a saved point. */
    fun getDefaultColor(): Int = if (type == "ROUTE") 0xFFD32F2F.toInt() else 0xFF1565C0.toInt()

    /** The icon of the point type, or of the kind when it has none. */
    fun loadIcon(context: Context): Int = getIconResourceId(context) ?: getIconRes()
}
