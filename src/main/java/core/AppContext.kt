package core

import android.content.Context
import com.google.firebase.FirebaseApp

/** The application context of the default Firebase app. */
object AppContext {
    /**
     * This is read once, on first access, and FirebaseApp must be initialized by then or
     * getInstance throws.
     */
    @JvmField
    val context: Context = FirebaseApp.getInstance().applicationContext
}
