/*
 * Base for screens that need the user's location without showing a map. Subclasses supply the
 * coordinator layout id used for snackbars, and onLocationReceived. onCreate attaches two
 * observers to the activity-scoped LocationViewModel, and each onResume republishes a stored
 * location into liveLocation. After a permission request, a grant starts location search in
 * automatic mode. A denial shows an indefinite warning snackbar whose action lets the user select
 * a location.
 */
package com.solvivex.toolkitx.maps.activity

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.location2.LocationViewModel
import app.location2.MapMenuTapListener as SearchSelectLocationClickListener
import app.location2.MapMenuClickListener as SelectLocationClickListener
import app.map.listeners.LocationPermissions
import app.map.listeners.MultiTaskHandler
import app.map.listeners.StateObserver
import com.MpFish.ObreVia.R
import com.google.android.material.snackbar.Snackbar
import com.solvivex.toolkitx.core.activity.StandardActivity
import compat.ResourceCompat
import logging.Logger
import preferences.LocationPrefs
import permissions.dispatcher.PermissionUtils

abstract class StandardActivityWithLocation : StandardActivity() {

    /**
     * Holds the snackbar shown most recently. Each new one replaces the reference without
     * dismissing the previous one.
     */
    @JvmField var snackbar: Snackbar? = null
    abstract val coordinatorLayoutId: Int

    val viewModel by lazy {
        ViewModelProvider(this).get(LocationViewModel::class.java)
    }

    /**
     * Resolved on first use, which comes when the first snackbar is built after the layout is set.
     */
    val mCoordinatorLayout: CoordinatorLayout by lazy {
        findViewById<CoordinatorLayout>(coordinatorLayoutId)
    }

    abstract fun onLocationReceived(location: Location)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.liveLocation.observe(this, MultiTaskHandler(this, 0))
        viewModel.manualMode.observe(this, StateObserver(this, 0))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A false rationale check right after a denial means the user chose not to be asked again.
        // That branch and showLocationDeniedSnackbar build the same snackbar.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startLocationSearch()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *LocationPermissions.permissions)) {
                    Logger.log.debug("location permissions - never ask again")

                    snackbar = Snackbar.make(
                        mCoordinatorLayout,
                        mCoordinatorLayout.resources.getText(R.string.text_no_location),
                        Snackbar.LENGTH_INDEFINITE
                    )
                        .setBackgroundTint(ResourceCompat.getColor(mCoordinatorLayout.context, R.color.bootstrap_warning))
                        .setAction(R.string.text_location_select, SelectLocationClickListener(mCoordinatorLayout))
                    snackbar?.show()
                } else {
                    showLocationDeniedSnackbar()
                }
            }
        }
    }

    /**
     * If the custom_location flag is set, the saved LatLng becomes a Location with provider
     * "MANUAL". Otherwise recent_location is read. Nothing is published when no location is found,
     * so the previous value stays.
     */
    override fun onResume() {
        super.onResume()

        // Publish the manually chosen location, or else the most recent one stored in preferences
        Logger.log.debug("refresh LocationViewModel with recent location")
        val context: Context = viewModel.getApplication<Application>()
        Logger.log.debug("get recent location from preferences")
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val location: Location?
        if (preferences.getBoolean("custom_location", false)) {
            val latLng = LocationPrefs.getLatLng(preferences, "custom_location")
            if (latLng == null) {
                location = null
            } else {
                location = Location("MANUAL")
                location.latitude = latLng.latitude
                location.longitude = latLng.longitude
                val extras = Bundle()
                // The "granted" extra makes startLocationSearch skip its searching snackbar for
                // this manual location.
                extras.putString("permission", "granted")
                location.extras = extras
            }
        } else {
            location = LocationPrefs.getLocation(preferences, "recent_location")
        }
        if (location != null) {
            viewModel.liveLocation.value = location
        }
    }

    /**
     * No current location, no extras, or any permission value other than "granted" all show the
     * searching snackbar. Automatic mode is set in every case.
     */
    fun startLocationSearch() {
        val permission = viewModel.liveLocation.value?.extras?.getString("permission")

        if ("granted" != permission) {
            snackbar = Snackbar.make(
                mCoordinatorLayout,
                mCoordinatorLayout.resources.getText(R.string.text_my_location_search),
                Snackbar.LENGTH_INDEFINITE
            )
                .setBackgroundTint(ResourceCompat.getColor(mCoordinatorLayout.context, R.color.bootstrap_warning))
                .setAction(R.string.text_location_select, SearchSelectLocationClickListener(mCoordinatorLayout))
            snackbar?.show()
        }

        viewModel.setAutomaticMode()
    }

    /**
     * Also used when the user can still be asked again.
     */
    fun showLocationDeniedSnackbar() {
        Logger.log.debug("location permissions - denied")

        snackbar = Snackbar.make(
            mCoordinatorLayout,
            mCoordinatorLayout.resources.getText(R.string.text_no_location),
            Snackbar.LENGTH_INDEFINITE
        )
            .setBackgroundTint(ResourceCompat.getColor(mCoordinatorLayout.context, R.color.bootstrap_warning))
            .setAction(R.string.text_location_select, SelectLocationClickListener(mCoordinatorLayout))
        snackbar?.show()
    }

    companion object {
        /**
         * Only permission results carrying this request code are handled in
         * onRequestPermissionsResult.
         */
        private val LOCATION_PERMISSION_REQUEST_CODE = 1
    }
}
