package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's shared analytics instance, made on first use. */
object AnalyticsProvider {
    @JvmField
    var instance: FirebaseAnalytics? = null

    @JvmField
    val lock = Any()

    @JvmStatic
    fun get(context: Context): FirebaseAnalytics = instance ?: synchronized(lock) {
        // Checked again under the lock so that two first callers still create only one instance.
        instance ?: FirebaseAnalytics.getInstance(context).also { instance = it }
    }
}
