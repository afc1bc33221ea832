/*
 * Runs the main map screen. It inflates its layout through data binding, reads a starting position
 * from shared preferences for an asynchronous map setup, fills a sensor list, and connects many
 * MainStateViewModel LiveData values to observers tied to this activity's lifecycle. Drawer,
 * options menu and view click handlers mostly write preferences, start services or call view model
 * methods rather than changing views directly. Location permission is checked on every start under
 * request code 1, and tracking permission under request code 2; onRequestPermissionsResult
 * resolves both.
 */
package com.obrevia

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import appconfig.AppPermissions
import com.MpFish.ObreVia.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.solvivex.toolkitx.core.activity.StandardActivity
import com.obrevia.action.routes.FavoriteRouteListActivity
import com.obrevia.action.routes.PointListActivity
import com.obrevia.action.routes.RouteListActivity
import com.obrevia.action.sensors.SensorSettingsActivity
import com.obrevia.service.TrackingService
import com.obrevia.service.TrollingService
import app.binding.MainBindingBase
import app.dialogs.CallbackClickListener
import app.dialogs.NoOpClickListener.INSTANCE as NoOpClickListener
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.FastAdapter
import app.map.listeners.MultiTaskHandler as PointIdObserver
import app.map.listeners.StateObserver
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.EventHook
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.map.listeners2.LastActivityStateObserver
import app.map.listeners2.MapEnableCallback.instance as MapEnableCallback
import app.map.listeners2.NavigationDataObserver.INSTANCE as NavigationHintObserver
import app.map.listeners2.OpenMeasureCallback
import app.map.listeners2.MainPointsObserver as PointsInBoundsObserver
import app.map.listeners2.RouteAddressObserver
import app.map.listeners2.RouteEventObserver
import app.map.listeners2.RouteIconObserver
import app.map.listeners2.RouteListObserver
import app.map.listeners2.RouteNameObserver
import app.map.listeners2.MainRoutePointsObserver as RoutesObserver
import app.map.listeners2.MainStateObserver as SelectedPointObserver
import listeners.SensorDataObserver
import app.map.listeners2.SensorTextObserver
import app.map.listeners2.SnackbarObserver
import app.map.listeners2.TrollingObserver
import app.map.listeners2.MainRouteObserver as VisiblePointsObserver
import logging.Logger
import permissions.dispatcher.PermissionUtils
import preferences.LocationPrefs
import app.map.ui.MainStateViewModel
import app.map.ui.MapPathViewModel
import app.map.ui.MapSetupCallback
import app.map.ui.SensorDataItem
import app.settings.StandardActivityRunnable
import java.util.Date

class MainActivity:StandardActivity() {

    /**
     * Wraps only the itemAdapter built in onCreate and becomes the adapter of the sensor list.
     */
    private lateinit var mFastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>
    lateinit var itemAdapter: ItemAdapter<SensorDataItem>
    /**
     * Looked up once in onCreate. It is null if the layout has no fragment with id map, and
     * onCreate then skips the initial map setup.
     */
    @JvmField var mapFragment: SupportMapFragment? = null

    /**
     * Assigned only when setContentView receives -1, so reading it before that throws as an
     * uninitialized lateinit.
     */
    lateinit var dataBinding:MainBindingBase

    /**
     * Both view models are created on first access and scoped to this activity by
     * ViewModelProvider. They survive configuration changes, and later lookups return the same
     * instances.
     */
    val locationViewModel: MapPathViewModel by lazy {
        ViewModelProvider(this).get(MapPathViewModel::class.java)
    }
    val mainViewModel: MainStateViewModel by lazy {
        ViewModelProvider(this).get(MainStateViewModel::class.java)
    }
    /**
     * These aliases return the same instances as mainViewModel and locationViewModel.
     */
    val stateViewModel get() = mainViewModel
    val pathViewModel get() = locationViewModel

    /**
     * Each matching id starts its screen or action. Every call, matched or not, falls through to
     * the base class, whose result is returned.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.app_menu_tracks) {
            startActivity(Intent(this, RouteListActivity::class.java))
        }
        if (item.itemId == R.id.app_menu_waypoints) {
            startActivity(Intent(this, PointListActivity::class.java))
        }
        if (item.itemId == R.id.app_menu_measure) {
            mapFragment!!.getMapAsync(OpenMeasureCallback(this))
        }
        if (item.itemId == R.id.app_menu_import_gpx) {
            startActivity(Intent(this, ImportActivity::class.java))
        }
        return super.onNavigationItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra is written to the launching intent before super.onCreate, so it is already
        // present for any code that reads the intent during base-class creation.
        intent.putExtra("no-ads", true)

        // The theme must be set before super.onCreate for the views created there to use it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment != null) {
            Logger.d("get recent location from preferences")
            val preferences = PreferenceManager.getDefaultSharedPreferences(this.applicationContext)
            // When true, the user's chosen position is used in place of the last known one.
            val useCustomLocation = preferences.getBoolean("custom_location", false)
            // Stays null when a custom location is enabled but none is stored, or when no recent
            // location was saved. A null is passed to MapSetupCallback as is.
            var location: Location? = null
            if (useCustomLocation) {
                val pos = LocationPrefs.getLatLng(preferences, "custom_location")
                if (pos != null) {
                    // A synthetic Location holding only the stored latitude and longitude, with
                    // extras marking permission as granted.
                    location = Location("MANUAL")
                    location.setLatitude(pos.latitude)
                    location.setLongitude(pos.longitude)
                    val bundle = Bundle()
                    bundle.putString("permission", "granted")
                    location.extras = bundle
                }
            } else {
                location = LocationPrefs.getLocation(preferences, "recent_location")
            }
            // dataBinding is read here, after super.onCreate, so setContentView(-1) must have
            // inflated the binding by then.
            val callback = MapSetupCallback(mapFragment!!,location, locationViewModel, this, mainViewModel, dataBinding)
            mapFragment!!.getMapAsync(callback)
        }

        itemAdapter = ItemAdapter()
        val items = listOf<ItemAdapter<SensorDataItem>>(itemAdapter)
        mFastAdapter = FastAdapter.with(items)
        // A short tap anywhere on an item's frame opens sensor settings; the tapped position and
        // item are ignored.
        val clickListener = object : ClickEventHook<SensorDataItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View {
                return (viewHolder as SensorDataItem.ViewHolder).binding.frame
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<SensorDataItem>, item: SensorDataItem) {
                startActivity(Intent(this@MainActivity, SensorSettingsActivity::class.java))
            }
        }
        // Both hooks bind to the same frame view. Taps go to clickListener, and long presses go to
        // SensorItemListener, which always consumes them.
        val clickListeners = listOf<EventHook<out IItem<out RecyclerView.ViewHolder>>>(clickListener, SensorItemListener())
        mFastAdapter.addEventHooks(clickListeners)

        dataBinding.sensorList.adapter = mFastAdapter
        // With no item animator, changed rows are redrawn in place without the default change
        // animation.
        dataBinding.sensorList.itemAnimator = null

        // Each observer uses this activity as lifecycle owner, so LiveData delivers values only
        // while the activity is started and removes the observers when it is destroyed.
        mainViewModel.lastActivityState.observe(this, LastActivityStateObserver(this))
        mainViewModel.sensorData.observe(this, SensorDataObserver(this, 0))
        mainViewModel.lastUpdateTime.observe(this, SnackbarObserver(this, 0))
        mainViewModel.elapsedSeconds.observe(this, RouteNameObserver(this, 0))
        mainViewModel.currentLocation.observe(this, RouteIconObserver(this, 0))
        mainViewModel.mapType.observe(this, SensorTextObserver(this, 0))
        mainViewModel.mapZoom.observe(this, RouteAddressObserver(this, 0))
        mainViewModel.routes.observe(this, RoutesObserver(this))
        mainViewModel.pointId.observe(this, PointIdObserver(this, 1))
        mainViewModel.favoriteRoutes.observe(this, StateObserver(this, 1))
        mainViewModel.visiblePoints.observe(this, VisiblePointsObserver(this))
        mainViewModel.pointsInBounds.observe(this, PointsInBoundsObserver(this, 0))
        mainViewModel.routeList.observe(this, RouteListObserver(this, 0))
        mainViewModel.trollingActive.observe(this, TrollingObserver(this, 0))
        mainViewModel.selectedPoint.observe(this, SelectedPointObserver(this, 0))
        mainViewModel.currentRoute.observe(this, RouteEventObserver(this, 0))
        // NavigationHintObserver is a shared instance, while every other observer here is created
        // for this activity.
        mainViewModel.navigationHint.observe(this, NavigationHintObserver)

        // Runs StandardActivityRunnable 100 ms after onCreate returns, once the first layout pass
        // has been queued.
        Handler().postDelayed(StandardActivityRunnable(this), 100)

        dataBinding.setViewModel(mainViewModel)
    }

    override fun onDestroy() {
        // Logs the previously stored value, then stores the current epoch milliseconds under
        // lastActivityState. apply writes asynchronously, so onDestroy does not wait for the disk.
        Logger.d("update lastActivityState from ${mainViewModel.lastActivityState.value} to ${Date().time}")
        mainViewModel.lastActivityState.preferences.edit().putLong("lastActivityState", Date().getTime()).apply()
        super.onDestroy()
    }

    fun onNavigationDisable(view: View) {
        mainViewModel.stopNavigation()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The debug clear item returns true at once and never reaches the base class. The debug
        // import item opens ImportActivity, then still falls through to the map type checks and
        // super.
        val clearDebug = item.itemId == R.id.menu_debug_database_clear
        if (item.itemId == R.id.menu_debug_import) {
            startActivity(Intent(this, ImportActivity::class.java))
        }

        if (clearDebug) {
            return true
        }

        when (item.itemId) {
            // Only the preference behind mapType is written; the map itself is not touched here.
            // The satellite entry stores MAP_TYPE_HYBRID.
            R.id.map_type_normal -> mainViewModel.mapType.preferences.edit().putInt("mapType", GoogleMap.MAP_TYPE_NORMAL).apply()
            R.id.map_type_satellite -> mainViewModel.mapType.preferences.edit().putInt("mapType", GoogleMap.MAP_TYPE_HYBRID).apply()
            R.id.map_type_terrain -> mainViewModel.mapType.preferences.edit().putInt("mapType", GoogleMap.MAP_TYPE_TERRAIN).apply()
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun onPointsSwitch(view: View) {
        // A null value counts as off, so the first tap stores true.
        if (mainViewModel.favoritePointsEnabled.value == true) {
            mainViewModel.favoritePointsEnabled.preferences.edit().putBoolean("favoritePointsState", false).apply()
        } else {
            mainViewModel.favoritePointsEnabled.preferences.edit().putBoolean("favoritePointsState", true).apply()
        }
    }

    fun onRecord(view: View) {
        // A non-null lastPoint is treated as a recording in progress, and the user must confirm
        // before LocationService.stop is sent to TrackingService. Otherwise recording starts at
        // once, or after the tracking permissions are granted under code 2.
        if (mainViewModel.lastPoint.value != null) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.text_stop_recording)
            builder.setPositiveButton(android.R.string.yes, CallbackClickListener {
                val intent = Intent(this, TrackingService::class.java)
                intent.action = "LocationService.stop"
                startService(intent)
            })
            builder.setNegativeButton(android.R.string.cancel, NoOpClickListener)
            builder.show()
        } else {
            if (PermissionUtils.hasSelfPermissions(this, *AppPermissions.TRACKING)) {
                startRecording()
            } else {
                ActivityCompat.requestPermissions(this, AppPermissions.TRACKING, 2)
            }
        }
    }

    /**
     * Code 1 comes from onStart and code 2 from onRecord. On refusal nothing happens, and onStart
     * asks for location again on the next start.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions:Array<String>, grantResults:IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                mapFragment!!.getMapAsync(MapEnableCallback)
            }
            2 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                startRecording()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so a permission granted while the activity was in the
        // background still leads to MapEnableCallback.
        if (PermissionUtils.hasSelfPermissions(this, *AppPermissions.LOCATION)) {
            mapFragment!!.getMapAsync(MapEnableCallback)
        } else {
            ActivityCompat.requestPermissions(this, AppPermissions.LOCATION, 1)
        }
    }

    fun onTracksSwitch(view: View) {
        // Turning favorite routes off writes the preference here. Turning them on only opens
        // FavoriteRouteListActivity and writes nothing in this method.
        if (mainViewModel.favoriteRoutesEnabled.value == true) {
            mainViewModel.favoriteRoutesEnabled.preferences.edit().putBoolean("favoriteRoutesState", false).apply()
        } else {
            startActivity(Intent(this, FavoriteRouteListActivity::class.java))
        }
    }

    fun onTrollingDisable(view: View) {
        // Stopping goes to TrollingService as a foreground service start with action
        // LocationService.stop, while enabling and pausing go through the view model.
        val intent = Intent(this, TrollingService::class.java)
        intent.action = "LocationService.stop"
        ContextCompat.startForegroundService(this, intent)
    }

    fun onTrollingEnable(view: View) {
        mainViewModel.startTrolling()
    }

    fun onTrollingPause(view: View) {
        mainViewModel.pauseTrolling()
    }

    private fun startRecording() {
        mainViewModel.startTracking()
    }

    override val screenName: String get() {
        return "main"
    }

    /**
     * -1 is the sentinel returned by layoutResId. It inflates activity_main through data binding
     * and sets this activity as lifecycle owner so bound LiveData can update the views. Any other
     * id uses the plain base call and leaves dataBinding unassigned.
     */
    override fun setContentView(layoutResID: Int) {
        if (layoutResID == -1) {
            dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
            dataBinding.lifecycleOwner = this
        } else {
            super.setContentView(layoutResID)
        }
    }

    override val layoutResId: Int get() {
        return -1
    }

    override val hasDrawer: Boolean get() {
        return true
    }
}
