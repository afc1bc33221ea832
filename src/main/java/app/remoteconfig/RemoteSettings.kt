package app.remoteconfig

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.preference.Preference
import com.MpFish.ObreVia.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import ta.Logger

/**
 * Process-wide holder of remote config values as a string map; only built through getInstance so
 * the fetch runs once.
 */
internal class RemoteSettings(application: Application) {

    val settings: MutableLiveData<Map<String, String>>

    init {
        Logger.log("init empty settings map")
        // Starts empty so observers get a map even when the firebase-app flag is off or before
        // defaults load.
        settings = MutableLiveData(emptyMap())
        val context = application.applicationContext
        // get property from manifest:
        // <application ...>
        //    <meta-data
        //        android:name="firebase-app"
        //        android:value="true" />
        //</application>
        val enabled = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData.getBoolean("firebase-app")
        // Without the firebase-app meta-data flag set to true, settings stays an empty map and
        // nothing is fetched.
        if (enabled) {
            Logger.log("init remote configuration with default options")
            // initialize local CONFIG/VALUE attrs with values from xml file remote_config_defaults
            // if async fetch unsuccessful - at least some defaults will be set
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
                .addOnSuccessListener { settings.value = collectSettings() }
            // set config instantly from the values active now; the defaults follow once set
            settings.value = collectSettings()
            // On fetch failure no listener fires, so settings keeps the values read from defaults.
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnSuccessListener {
                    // update config from fetched and activated values
                    settings.value = collectSettings()
                }
        }
    }

    /**
     * Every value is read as a string, so typed parsing is left to the caller.
     */
    fun collectSettings(): Map<String, String> {
        val configKeysValues = Firebase.remoteConfig.all
        return configKeysValues.mapValues { it.value.asString() }
    }


    companion object {
        val preferenceTypes = mutableMapOf<Class<out Preference>, Class<out androidx.preference.PreferenceDialogFragmentCompat>>()

        @Volatile
        private var instance: RemoteSettings? = null

        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second check
         * inside stops two threads building two instances.
         */
        fun getInstance(application: Application): RemoteSettings {
            return instance
                ?: synchronized(this) {
                    instance ?: RemoteSettings(application).also { instance = it }
                }
        }
    }
}
