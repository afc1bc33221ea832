package app.location2

import android.app.Application
import android.content.Context
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import app.settings.SettingsObserver
import com.google.android.gms.maps.model.LatLng
import preferences.LocationPrefs

/**
 * The location a screen works with: a place the user chose (manual mode, kept as
 * `custom_location`) or the device's own fixes (automatic mode), each fix also kept as
 * `recent_location`.
 */
class LocationViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val prefs = PreferenceManager.getDefaultSharedPreferences(application)!!

    @JvmField
    val liveLocation = MutableLiveData<Location>()

    /**
     * Read once at creation; later changes come through setManualLocation and setAutomaticMode.
     */
    val manualMode = MutableLiveData(prefs.getBoolean("custom_location", false))

    /**
     * Reads the preference on every call, unlike manualMode.
     */
    val isManualLocation: Boolean get() = prefs.getBoolean("custom_location", false)

    private val deviceLocation = LocationLiveData(application)

    private val deviceObserver = SettingsObserver(this, 1)

    private var following = false

    fun setManualLocation(latLng: LatLng) {
        prefs.edit().putBoolean("custom_location", true).apply()
        LocationPrefs.putLatLng(prefs, "custom_location", latLng)
        manualMode.value = true
        // The manual place carries the same "permission": "granted" extra as the device fixes.
        liveLocation.value = Location("MANUAL").apply {
            latitude = latLng.latitude
            longitude = latLng.longitude
            extras = Bundle().apply { putString("permission", "granted") }
        }
    }

    /** Follows the device's fixes from now on. */
    fun setAutomaticMode() {
        prefs.edit().putBoolean("custom_location", false).apply()
        manualMode.value = false
        // The flag keeps the observer from being added twice when automatic mode is set again.
        if (!following) {
            following = true
            deviceLocation.observeForever(deviceObserver)
        }
    }

    fun onPermissionGranted() = setAutomaticMode()

    fun hasLocation() = liveLocation.value != null

    override fun onCleared() {
        // Removes the forever observer; while it stays attached, the device location stays active.
        deviceLocation.removeObserver(deviceObserver)
    }

    companion object {
        /** The last device fix kept in the preferences, if any. */
        @JvmStatic
        fun loadRecentLocation(context: Context): Location? =
            LocationPrefs.getLocation(PreferenceManager.getDefaultSharedPreferences(context), "recent_location")
    }
}
