/*
 * Reads and writes places in SharedPreferences. A LatLng is kept as two string entries, and a
 * Location is rebuilt from JSON that Gson parses into LocationData.
 */
package preferences

import android.content.SharedPreferences
import android.location.Location
import app.location2.LocationData
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

/** Places kept in the preferences: a LatLng under `<prefix>.lat`/`.lng`, a fix as JSON. */
object LocationPrefs {
    @JvmStatic
    fun getLatLng(prefs: SharedPreferences, prefix: String): LatLng? {
        // The strings keep the full Double. If either half is missing or does not parse, the
        // result is null.
        val lat = prefs.getString("$prefix.lat", null)?.toDoubleOrNull() ?: return null
        val lng = prefs.getString("$prefix.lng", null)?.toDoubleOrNull() ?: return null
        return LatLng(lat, lng)
    }

    @JvmStatic
    fun putLatLng(prefs: SharedPreferences, prefix: String, latLng: LatLng) {
        // Both keys go in one edit, and apply writes them in the background.
        prefs.edit().putString("$prefix.lat", latLng.latitude.toString()).putString("$prefix.lng", latLng.longitude.toString()).apply()
    }

    @JvmStatic
    fun getLocation(prefs: SharedPreferences, key: String): Location? {
        val json = prefs.getString(key, null) ?: return null
        // Malformed JSON and JSON that parses to null both end in a null result.
        val data = try {
            Gson().fromJson(json, LocationData::class.java)
        } catch (e: Exception) {
            null
        } ?: return null
        // Only these six values are copied, and every other field keeps the default of a new
        // Location.
        return Location(data.provider).apply {
            latitude = data.latitude
            longitude = data.longitude
            altitude = data.altitude
            bearing = data.bearing
            speed = data.speed
            time = data.time
        }
    }
}
