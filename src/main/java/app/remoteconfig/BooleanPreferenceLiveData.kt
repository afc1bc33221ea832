/*
 * Exposes one boolean SharedPreferences key as LiveData, read with getBoolean and the given
 * default.
 */
package app.remoteconfig

import android.content.SharedPreferences

class BooleanPreferenceLiveData(preferences: SharedPreferences, key: String, defaultValue: Boolean) : PreferenceLiveData<Boolean>(preferences, key, defaultValue) {
    override fun readValue(key: String, defValue: Boolean) = preferences.getBoolean(key, defValue)
}
