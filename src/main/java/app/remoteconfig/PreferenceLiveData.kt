/*
 * Keeps a LiveData in step with one preference key: subclasses supply the typed read, and values
 * are pushed only while observers are active.
 */
package app.remoteconfig

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

abstract class PreferenceLiveData<T>(val preferences: SharedPreferences, val key: String, val defaultValue: T) : LiveData<T>() {

    /**
     * Ignores which key changed and rereads on every change to the preferences.
     */
    private val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        value = readValue(key, defaultValue)
    }

    abstract fun readValue(key: String, defValue: T): T

    override fun onActive() {
        // Reads before registering, so observers get a value even if nothing changes later.
        value = readValue(key, defaultValue)

        preferences.registerOnSharedPreferenceChangeListener(changeListener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(changeListener);
    }
}
