/*
 * Builds the ongoing notification for each of three service modes: tracking, navigation and
 * trolling. Each mode works out a title, an icon and a text, and build wraps them in a
 * Notification on the service's channel without posting it. When an input is missing, the text is
 * empty rather than the call failing.
 */
package notification

import android.app.Notification
import android.location.Location
import androidx.core.app.NotificationCompat
import app.route2.Route
import app.route2.RoutePoint
import com.MpFish.ObreVia.R
import com.obrevia.service.LocationService

/**
 * The foreground notifications of the location services: on the service's channel, with the trip
 * values as text.
 */
object NotificationBuilder {

    fun tracking(service: LocationService, point: RoutePoint?, route: Route?): Notification {
        val text = if (point != null && route != null) {
            // Multiplying by 3.6 turns metres per second into km/h, so 5 becomes 18.
            service.getString(R.string.notification_tracking_text, route.getSummary(service), point.speed * 3.6f)
        } else ""
        return build(service, R.drawable.ic_all_inclusive_black_24dp, service.getString(R.string.notification_tracking), text)
    }

    fun navigation(service: LocationService, location: Location?, target: RoutePoint?, route: Route?): Notification {
        // Uses the route's title when there is a route, and the generic navigation title
        // otherwise.
        val title = route?.getTitle(service) ?: service.getString(R.string.notification_navigation)
        val text = if (location != null && target != null) {
            val results = FloatArray(2)
            // distanceBetween writes the distance in metres to results[0] and the initial bearing
            // in degrees, from -180 to 180, to results[1].
            Location.distanceBetween(location.latitude, location.longitude, target.latitude, target.longitude, results)
            // Adding 360 and taking the remainder maps the bearing onto 0 to 360, so -90 becomes
            // 270 and 45 stays 45.
            service.getString(R.string.notification_navigation_text, results[0], (results[1] + 360f) % 360f)
        } else ""
        return build(service, R.drawable.ic_place_black_24dp, title, text)
    }

    fun trolling(service: LocationService, point: RoutePoint?): Notification {
        val text = point?.let {
            // The total duration is divided by 1000 into whole seconds, then split into hours,
            // minutes and seconds. For example, 3,725,000 gives 3725 s, which is 1 h 2 min 5 s.
            val seconds = it.durationTotal / 1000
            service.getString(R.string.notification_trolling_text, seconds / 3600, (seconds % 3600) / 60, seconds % 60,
                    it.distanceTotal, it.speed * 3.6f)
        } ?: ""
        return build(service, R.drawable.ic_all_inclusive_black_24dp, service.getString(R.string.notification_trolling), text)
    }

    private fun build(service: LocationService, icon: Int, title: String, text: String): Notification {
        // Ongoing means the user cannot swipe it away, and only-alert-once keeps repeated updates
        // silent after the first.
        return NotificationCompat.Builder(service, service.channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build()
    }
}
