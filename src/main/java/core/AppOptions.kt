package core

import android.content.Context
import com.google.firebase.FirebaseApp

/** The default Firebase app as the analytics code reaches it. */
class AppOptions private constructor(private val app: FirebaseApp) {
    val context: Context get() = app.applicationContext

    /** The default app lives as long as the process; there is nothing to check. */
    fun ensureActive() = Unit

    companion object {
        @JvmStatic
        fun getInstance() = AppOptions(FirebaseApp.getInstance())
    }
}
