/*
 * Exposes one float SharedPreferences key as LiveData, read with getFloat and the given default.
 */
package app.remoteconfig

import android.content.SharedPreferences

class FloatPreferenceLiveData(preferences: SharedPreferences, key: String, defaultValue: Float) : PreferenceLiveData<Float>(preferences, key, defaultValue) {
    override fun readValue(key: String, defValue: Float) = preferences.getFloat(key, defValue)
}
