/*
 * Runs the measure map screen. onCreate requests the map asynchronously through
 * MeasureMapReadyCallback and connects four MapSettingsViewModel values to observers tied to this
 * activity's lifecycle. Four of the click handlers each show a yes/cancel dialog: only the
 * positive button hands this activity to the listener that does the work, while cancel uses a
 * shared no-op listener. Location permission is checked on every start under request code 3, and
 * the layout is inflated through data binding because layoutResId returns -1.
 */
package com.obrevia

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.MpFish.ObreVia.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.solvivex.toolkitx.core.activity.StandardActivity
import appconfig.AppPermissions
import app.binding.MapBindingBase
import geo.GeoUtils
import app.dialogs.NoOpClickListener.INSTANCE as CancelClickListener
import app.map.listeners2.MeasureClearDialogListener as ClearPointsClickListener
import app.map.listeners2.DeletePointClickListener
import app.map.listeners2.MeasureInsertPointCallback as InsertPointCallback
import app.map.listeners2.MeasureCameraCallback.INSTANCE as LocationEnableCallback
import listeners.MeasureMapReadyCallback
import listeners.MovePointClickListener
import app.map.listeners2.PointListObserver
import app.map.listeners2.PointsRedrawObserver
import app.map.listeners2.SavePointsClickListener
import listeners.SelectedIndexObserver
import app.map.listeners2.ZoomObserver
import logging.Logger
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import icons.IconFactory
import measure.MeasurePointAdapter
import permissions.dispatcher.PermissionUtils
import app.map.ui.MapSettingsViewModel

class MeasureActivity:StandardActivity() {

    private lateinit var adapter:MeasurePointAdapter
    @JvmField var mapFragment: SupportMapFragment? = null
    lateinit var viewModel:MapSettingsViewModel
    lateinit var dataBinding:MapBindingBase

    /**
     * Plain public fields with no getter. polyline starts null and markers starts empty.
     */
    @JvmField var polyline: Polyline? = null
    @JvmField var markers= mutableListOf<Marker>()
    /** Makes the measure map's distance labels; set once the map is ready. */
    lateinit var iconFactory: IconFactory


    fun onClearPoints(view: View) {
        Logger.d("processing clear points")
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.reset)

        // Confirming passes this activity to ClearPointsClickListener. Cancelling changes nothing.
        builder.setPositiveButton(android.R.string.yes, ClearPointsClickListener(this))
        builder.setNegativeButton(android.R.string.cancel, CancelClickListener)
        builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra is put on the intent before super.onCreate, as on the main screen.
        intent.putExtra("no-ads", true)
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_activity_measure)

        // Created after super.onCreate and before any observer is registered. Its activity scope
        // means the same instance returns after a configuration change.
        viewModel = ViewModelProvider(this).get(MapSettingsViewModel::class.java)
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment != null) {
            val callback = MeasureMapReadyCallback(this)
            mapFragment!!.getMapAsync(callback)
        }

        adapter = MeasurePointAdapter(this)

        viewModel.mapType.observe(this, PointListObserver(this, 0))
        viewModel.mapZoomPref.observe(this, ZoomObserver(this))
        viewModel.items.observe(this, PointsRedrawObserver(this, 0))
        viewModel.selectedIndex.observe(this, SelectedIndexObserver(this))

        // dataBinding must already have been inflated through setContentView(-1) when this runs.
        dataBinding.setViewModel(viewModel)
    }

    fun onInsertPoints(view: View) {
        Logger.d("processing insert new point")
        // The selection is cleared before the map is requested, so InsertPointCallback runs with
        // no point selected. If mapFragment is null, the selection is still cleared but no
        // callback runs.
        viewModel.selectedIndex.value = null
        mapFragment?.getMapAsync(InsertPointCallback(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The debug clear item returns true at once. The debug import item opens ImportActivity
        // and then continues to the map type checks.
        val clearDebug = item.itemId == R.id.menu_debug_database_clear
        if (item.itemId == R.id.menu_debug_import) {
            startActivity(Intent(this, ImportActivity::class.java))
        }

        if (clearDebug) {
            return true
        }

        when (item.itemId) {
            R.id.map_type_normal -> {
                // Only the preference behind mapType is written. The satellite entry below stores
                // MAP_TYPE_HYBRID.
                viewModel.mapType.preferences.edit().putInt("mapType", GoogleMap.MAP_TYPE_NORMAL).apply()
            }
            R.id.map_type_satellite -> {
                viewModel.mapType.preferences.edit().putInt("mapType", GoogleMap.MAP_TYPE_HYBRID).apply()
            }
            R.id.map_type_terrain -> {
                viewModel.mapType.preferences.edit().putInt("mapType", GoogleMap.MAP_TYPE_TERRAIN).apply()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun onRemovePoint(view: View) {
        Logger.d("processing clear points")
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.text_delete_point)
        builder.setPositiveButton(android.R.string.yes, DeletePointClickListener(this))
        builder.setNegativeButton(android.R.string.cancel, CancelClickListener)

        builder.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only code 3, the one onStart sends, is handled; any other code is ignored.
        when (requestCode) {
            3 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    mapFragment!!.getMapAsync(LocationEnableCallback)
                }
            }
        }
    }

    fun onSaveAsRoute(view: View) {
        Logger.d("processing save points as route")
        val dialog = AlertDialog.Builder(this)
        // This title is a literal string, unlike the other dialogs, which use string resources.
        dialog.setTitle("Save as route?")
        dialog.setPositiveButton(android.R.string.yes, SavePointsClickListener(this))

        dialog.setNegativeButton(android.R.string.cancel, CancelClickListener)
        dialog.show()
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so a permission granted meanwhile leads to
        // LocationEnableCallback without restarting the screen.
        if (PermissionUtils.hasSelfPermissions(this, *AppPermissions.LOCATION)) {
            mapFragment!!.getMapAsync(LocationEnableCallback)
        } else {
            ActivityCompat.requestPermissions(this, AppPermissions.LOCATION, 3)
        }
    }

    fun onUpdatePoint(view: View) {
        Logger.d("processing clear points")
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.text_move_point)

        builder.setPositiveButton(android.R.string.yes, MovePointClickListener(this))
        builder.setNegativeButton(android.R.string.cancel, CancelClickListener)

        builder.show()
    }

    override val screenName: String get() {
        return "measure"
    }

    override fun setContentView(layoutResID: Int) {
        // -1, the value of layoutResId, selects data binding with activity_measure and this
        // activity as lifecycle owner. Any other id leaves dataBinding unassigned.
        if (layoutResID == -1) {
            dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_measure)
            dataBinding.lifecycleOwner = this
        } else {
            super.setContentView(layoutResID)
        }
    }

    override val layoutResId: Int get() {
        return -1
    }

    /**
     * This screen has no navigation drawer, unlike the main activity.
     */
    override val hasDrawer: Boolean get() {
        return false
    }

    companion object {
        // heading between two points, normalized to 0..360 degrees
        @JvmStatic
        fun computeBearing(lng: LatLng, pos: LatLng): Double {
            val f = GeoUtils.computeHeading(lng, pos)
            // Negative headings shift by a full turn: -90.0 becomes 270.0, while 0.0 and 45.0 come
            // back unchanged.
            return if (f < 0.0) f + 360.0 else f
        }
    }

}
