/*
 * Exposes one long SharedPreferences key as LiveData, read with getLong and the given default.
 */
package app.remoteconfig

import android.content.SharedPreferences

class LongPreferenceLiveData(preferences: SharedPreferences, key: String, defaultValue: Long) : PreferenceLiveData<Long>(preferences, key, defaultValue) {
    override fun readValue(key: String, defValue: Long) = preferences.getLong(key, defValue)
}
