/*
 * Timber tree that sends log calls other than verbose, debug and info to Firebase when the config
 * flag allows it. Each such call becomes an analytics "exception" event carrying the message and a
 * Crashlytics log line. A recorded exception is added when a throwable is given.
 */
package app.logging

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import config.FirebaseFlags
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if(priority == android.util.Log.VERBOSE ||priority == android.util.Log.DEBUG||priority == android.util.Log.INFO){
            return;
        }
        // The flag is read on every call, so switching it takes effect at once.
        if(!FirebaseFlags.isFirebaseEnabled){
            return
        }
        Firebase.analytics.logEvent("exception"){
            param("content",message)
        }
        com.google.firebase.ktx.Firebase.crashlytics.apply {
            // A null tag prints as "null" in the line.
            log("$tag: $message")
            if (t != null) {
                recordException(t)
            }
        }
    }

    
}
