/*
 * Exposes one int SharedPreferences key as LiveData, read with getInt and the given default.
 */
package app.remoteconfig

import android.content.SharedPreferences

class IntPreferenceLiveData(preferences: SharedPreferences, key: String, defaultValue: Int) : PreferenceLiveData<Int>(preferences, key, defaultValue) {
    override fun readValue(key: String, defValue: Int) = preferences.getInt(key, defValue)
}
