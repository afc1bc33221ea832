/*
 * Lets the user pick a point on a map and hands it back to the caller through the activity result.
 * It builds on MapActivity. onMapReady re-enables the my-location layer, adds click, long-click
 * and my-location button handlers, and asks for location permission unless the activity-scoped
 * LocationViewModel is already in manual mode. The autocomplete result and the reset menu item
 * both go through confirmLocation. In manual mode that method asks for confirmation in a dialog;
 * otherwise it calls finishWithLocation straight away. finishWithLocation writes the result extras
 * and then either stores the point as the manual location or, with no point, requests permission
 * again.
 */
package com.solvivex.toolkitx.maps.activity

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.RemoteException
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import app.dialogs.NoOpClickListener
import app.location.LocationHelper
import app.location2.AppSettingsClickListener as AllowPermissionClickListener
import app.location2.LocationSettingsClickListener as GpsSettingsClickListener
import app.location2.LocationViewModel
import app.map.listeners.AutocompleteClickListener
import app.map.listeners.BackClickListener
import app.map.listeners.ConfirmPointListener
import app.map.listeners.LocationObserver
import app.map.listeners.MoveCameraCallback
import app.map.listeners.MyLocationButtonListener
import app.map.listeners.NoOpDialogListener
import app.map.listeners.NoOpViewClickListener
import app.maps.binder.IUiSettingsDelegate
import utils.AppUtils
import com.MpFish.ObreVia.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import compat.ResourceCompat
import locationdialog.ManualLocationDialogFragment
import logging.Logger
import mapevents.MapClickHandler
import mapevents.MapLongClickHandler
import com.google.android.gms.maps.model.Marker
import permissions.dispatcher.PermissionUtils
import streetview.MapHost

class LocationActivity : MapActivity() {

    @JvmField var marker: Marker? = null

    /**
     * Obtained through ViewModelProvider, so the same LocationViewModel instance survives
     * configuration changes of this activity.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(LocationViewModel::class.java)
    }

    /**
     * Looked up on first access, so it must not be read before the layout has been set.
     */
    val myPositionView by lazy {
        findViewById<TextView>(R.id.myPosition)
    }

    /**
     * MapActivity.onMapReady runs first and turns the my-location layer off. This override turns
     * it back on and adds the location button and zoom controls.
     */
    public override fun onMapReady(googleMap: MapHost) {
        super.onMapReady(googleMap)
        googleMap.setOnMyLocationButtonClickListener(MyLocationButtonListener(this))
        googleMap.setOnMapClickListener(MapClickHandler(this))
        googleMap.setOnMapLongClickListener(MapLongClickHandler(this))

        // A SecurityException, for example before location permission is granted, is only logged,
        // so the button and zoom setup below still runs.
        try {
            googleMap.setMyLocationEnabled(true)
        } catch (e: SecurityException) {
            Logger.log.exception(e)
        }

        // The settings delegate is a remote binder, so its failures are rethrown unchecked
        val uiSettings = googleMap.uiSettings
        try {
            (uiSettings.delegate as IUiSettingsDelegate).setMyLocationButtonEnabled(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        googleMap.uiSettings.setZoomControlsEnabled(true)
        // In manual mode the user has already chosen a point, so no permission prompt is shown.
        if (!viewModel.isManualLocation) {
            AppUtils.requestLocationPermission(this)
        }
    }

    /**
     * The web layout is used only when the intent's "view" extra equals "web".
     */
    override val layoutResId: Int
        get() = if (isWebView) R.layout.activity_location_web else R.layout.activity_location

    /**
     * Only request code 4892 is treated as a place autocomplete result. The superclass is still
     * called for every code, including that one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 4892) {
            when (resultCode) {
                RESULT_OK -> {
                    var place: Place? = null
                    if (data != null) {
                        // If reading the place fails, the error is logged and place stays null, so
                        // the camera does not move and nothing is confirmed.
                        try {
                            place = Autocomplete.getPlaceFromIntent(data)
                        } catch (e: Exception) {
                            Logger.log.error("place autocomplete error, no data")
                        }

                        // A place without coordinates is ignored. Otherwise the camera moves there
                        // and confirmLocation gets log true, so a manual-mode dialog shows the
                        // place's address, or the formatted coordinates if the address is empty.
                        if (place != null && place.latLng != null) {
                            mapFragment!!.getMapAsync(MoveCameraCallback(place.latLng!!))
                            confirmLocation(place.latLng, place.address, true)
                        }
                    }
                }
                // On an autocomplete error only the status message is logged. Any result code
                // other than OK or error, such as a cancel, is ignored.
                AutocompleteActivity.RESULT_ERROR -> {
                    val status = if (data != null) Autocomplete.getStatusFromIntent(data) else null
                    Logger.log.error(status?.statusMessage ?: "place autocomplete error")
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.text_location_select)

        viewModel.liveLocation.observe(this, LocationObserver(this))
        // A caller can preset the point as a double array, latitude first. For example, [48.85,
        // 2.35] becomes LatLng(48.85, 2.35). Indexes 0 and 1 are read, so the array needs at least
        // two elements; any further ones are ignored.
        intent.getDoubleArrayExtra("location_position")?.let {
            Logger.log.info("setup manual location - $it")
            viewModel.setManualLocation(LatLng(it[0], it[1]))
        }

        val fab = findViewById<FloatingActionButton>(R.id.fab)
        fab?.let {
            fab.setOnClickListener(BackClickListener(this))
        }

        val fabSearch = findViewById<FloatingActionButton>(R.id.fab_search)
        fabSearch?.let {
            fabSearch.setOnClickListener(AutocompleteClickListener(this))
        }

        val fabHistory = findViewById<FloatingActionButton>(R.id.fab_history)
        fabHistory?.setOnClickListener(NoOpViewClickListener.instance)

        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked. If it is off, the dialog's OK button goes to
        // GpsSettingsClickListener, and Cancel is given NoOpClickListener.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder
                .setTitle(R.string.text_gps_disabled_title)
                .setMessage(R.string.text_gps_disabled_message)
                .setPositiveButton(android.R.string.ok, GpsSettingsClickListener(this))
                .setNegativeButton(R.string.places_cancel, NoOpClickListener.INSTANCE)
                .show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Reset passes no point and log false. In manual mode the dialog then asks whether to use
        // the user's own location; otherwise finishWithLocation runs with no point, which requests
        // permission again.
        if (id == R.id.map_reset_location) {
            confirmLocation(null, null, false)
            return true
        } else if (id == R.id.map_manual_location) {
            ManualLocationDialogFragment().show(supportFragmentManager, "ManualLocationDialogFragment")
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Granted permission switches the view model to automatic mode. On denial, a false
        // rationale check right after the request means the user chose not to be asked again. Both
        // denial branches show the same indefinite warning snackbar with an allow action.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                viewModel.setAutomaticMode()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *AppUtils.locationPermissions)) {
                    Logger.log.debug("never ask again")

                    val coordinatorLayout: CoordinatorLayout = findViewById(R.id.snackbarPosition)
                    Snackbar.make(coordinatorLayout, coordinatorLayout.resources.getText(R.string.text_permission_location_disabled), Snackbar.LENGTH_INDEFINITE)
                            .setBackgroundTint(ResourceCompat.getColor(coordinatorLayout.context, R.color.bootstrap_warning))
                            .setAction(R.string.text_allow, AllowPermissionClickListener(coordinatorLayout))
                            .show()
                } else {
                    showPermissionDeniedSnackbar()
                }
            }
        }
    }

    /**
     * The method sets the result but does not call finish(). Extras are location_position as
     * [latitude, longitude] when a point is given, and location_title when the address is
     * non-empty. The result code is 200, not RESULT_OK.
     */
    fun finishWithLocation(position: LatLng?, address: CharSequence?, log: Boolean) {
        val data = Intent()

        if (position != null) {
            data.putExtra("location_position", doubleArrayOf(position.latitude, position.longitude))
        }

        if (address != null && address.isNotEmpty()) {
            data.putExtra("location_title", address)
        }

        // The address is logged only when a point and an address are both present and log is true.
        if (position != null && address != null && log) {
            Logger.log.debug(address.toString())
        }

        setResult(200, data)

        // With a point, the view model keeps it as the manual location. With none, permission is
        // requested again so the location can come from the device. invalidateOptionsMenu then
        // rebuilds the menu for the new state.
        if (position != null) {
            viewModel.setManualLocation(position)
        } else {
            AppUtils.requestLocationPermission(this)
        }

        invalidateOptionsMenu()
    }

    /**
     * In manual mode the user must confirm before the point is used. In automatic mode
     * finishWithLocation runs at once, with log forced to true.
     */
    fun confirmLocation(position: LatLng?, address: CharSequence?, log: Boolean) {
        val isManualLocation = viewModel.isManualLocation

        if (isManualLocation) {
            val message: String
            // Message choice, in order: log false gives the "use user location" text plus "?". An
            // address "Main St" gives "Main St. " plus the "use this location" text. Failing that,
            // the formatted coordinates are used, or the bare text alone.
            if (!log) {
                message = getString(R.string.text_use_user_location) + "?"
            } else if (address != null && address.isNotEmpty()) {
                message = address.toString() + ". " + getString(R.string.text_use_this_location)
            } else if (position != null) {
                message = LocationHelper.formatLatLng(position) + ". " + getString(R.string.text_use_this_location)
            } else {
                message = getString(R.string.text_use_this_location)
            }

            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(R.string.text_location_select)
            alertDialogBuilder.setMessage(message)
            alertDialogBuilder
                    .setPositiveButton(android.R.string.ok, ConfirmPointListener(this, position, address, log))
                    .setNegativeButton(android.R.string.cancel, NoOpDialogListener.instance)
            // The dialog cannot be dismissed by tapping outside it, so the user has to choose OK
            // or Cancel.
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.show()
        } else {
            finishWithLocation(position, address, true)
        }
    }

    /**
     * Also called from the rationale branch of onRequestPermissionsResult. LENGTH_INDEFINITE keeps
     * the snackbar on screen until it is dismissed or its action is used.
     */
    fun showPermissionDeniedSnackbar() {
        val coordinatorLayout: CoordinatorLayout = findViewById(R.id.snackbarPosition)
        Snackbar.make(coordinatorLayout, coordinatorLayout.resources.getText(R.string.text_permission_location_disabled), Snackbar.LENGTH_INDEFINITE)
                .setBackgroundTint(ResourceCompat.getColor(coordinatorLayout.context, R.color.bootstrap_warning))
                .setAction(R.string.text_allow, AllowPermissionClickListener(coordinatorLayout))
                .show()
    }

    override val screenName: String get() {
        return "Location Activity"
    }

    companion object {

        /**
         * Only permission results carrying this request code are handled in
         * onRequestPermissionsResult.
         */
        private val LOCATION_PERMISSION_REQUEST_CODE = 0
    }
}
