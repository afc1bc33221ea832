package com.obrevia.action.details

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Xml
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.MapFragmentBinding
import app.dialogs.CallbackClickListener
import app.dialogs.IconListAdapter
import app.dialogs.InputDialogs
import app.dialogs.ItemSelectListener
import app.dialogs.NoOpClickListener
import app.location2.LocationViewModel
import app.location2.MapZoomFourConfig
import app.location2.MapZoomOneConfig
import app.location2.MapZoomThreeConfig
import app.route2.Route
import app.route2.RoutePoint
import app.routedetails.PolylineRouteDrawer
import app.routedetails.RouteDetailsViewModel
import app.routedetails.RouteMapSetup
import app.routedetails.SpeedInfoDrawer
import com.MpFish.ObreVia.R
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvivex.toolkitx.core.activity.StandardActivity
import com.obrevia.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import streetview.MapHost
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class RouteDetailsActivity : StandardActivity() {

    /**
     * Set in setContentView. onCreate reads it right after super.onCreate, so it must be assigned
     * by then or the lateinit access throws.
     */
    private lateinit var dataBinding: MapFragmentBinding

    private lateinit var viewModel: RouteDetailsViewModel

    @JvmField var mapFragment: SupportMapFragment? = null

    /**
     * The place marker last added by addPointMarker. The name and text observers update its title
     * and snippet in place.
     */
    @JvmField var marker: Marker? = null

    fun deleteLocation(view: View) {
        AlertDialog.Builder(this)
                .setMessage(R.string.text_delete_route)
                .setPositiveButton(android.R.string.yes, CallbackClickListener {
                    // Only runs after the user confirms. The route observer then sees the result
                    // and may close the screen.
                    viewModel.deleteRoute()
                })
                .setNegativeButton(android.R.string.cancel, NoOpClickListener.INSTANCE)
                .show()
    }

    fun deleteSubroute1(view: View) {
        AlertDialog.Builder(this)
                .setMessage(R.string.text_delete_fragment)
                .setPositiveButton(android.R.string.yes, CallbackClickListener {
                    viewModel.deleteSubroute(part = 1)
                })
                .setNegativeButton(android.R.string.cancel, NoOpClickListener.INSTANCE)
                .show()
    }

    fun deleteSubroute2(view: View) {
        AlertDialog.Builder(this)
                .setMessage(R.string.text_delete_fragment)
                .setPositiveButton(android.R.string.yes, CallbackClickListener {
                    viewModel.deleteSubroute(part = 2)
                })
                .setNegativeButton(android.R.string.cancel, NoOpClickListener.INSTANCE)
                .show()
    }

    fun editRouteIcon(view: View) {
        val selectedIcon = viewModel.icon
        val items = ArrayList<IconListAdapter.IconItem>()
        // The three arrays are read at the same index, so titles and icons must hold at least as
        // many entries as values. getResourceId returns -1 for an entry with no resource.
        val titles = resources.getStringArray(R.array.point_type_hint)
        val icons = resources.obtainTypedArray(R.array.point_type_icon)
        val values = resources.getStringArray(R.array.point_type_value)
        for (i in values.indices) {
            val item = IconListAdapter.IconItem()
            item.title = titles[i]
            item.iconRes = icons.getResourceId(i, -1)
            item.value = values[i]
            items.add(item)
        }
        // A TypedArray must be recycled once read, which is why the loop copies the resource IDs
        // into items first.
        icons.recycle()
        AlertDialog.Builder(this)
                .setTitle(R.string.route_text)
                .setAdapter(IconListAdapter(this, items), ItemSelectListener(selectedIcon, items))
                .setNegativeButton(android.R.string.cancel, NoOpClickListener.INSTANCE)
                .show()
    }

    fun editRouteName(view: View) {
        InputDialogs.showEditDialog(this, R.string.route_name, R.string.route_name, viewModel.name)
    }

    fun editRouteText(view: View) {
        InputDialogs.showEditDialog(this, R.string.route_text, R.string.route_text, viewModel.text)
    }

    fun goNavigation(view: View) {
        // Does nothing while the route or its id is unset. Otherwise it starts navigation for that
        // id and closes this screen.
        viewModel.route.value?.id?.toLong()?.let {
            viewModel.startNavigation(routeId = it)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(RouteDetailsViewModel::class.java)

        // Looked up in the layout set by setContentView; every map call below goes through
        // getMapAsync, so each callback runs only once the map is ready, even if that is after the
        // observer that asked for it.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

        val behavior = BottomSheetBehavior.from(dataBinding.bottomSheet)

        // Shrinks the button box while the bottom sheet is pulled up.
        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // setDuration(0) makes the scale follow the finger at once. With slideOffset 0.5
                // the buttons are drawn at half size, and at 1 (fully expanded) at scale 0.
                dataBinding.buttonBox.animate().scaleX(1 - slideOffset).scaleY(1 - slideOffset).setDuration(0).start()
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }
        }

        behavior.addBottomSheetCallback(bottomSheetCallback)

        // A missing "id" extra gives -1, and the observer registered next then closes the screen.
        viewModel.selectedRouteId.value = intent.getLongExtra("id", -1)

        viewModel.selectedRouteId.observe(this) {
            if (it == -1L) {
                finish()
            }
        }

        // A null route means it is gone, for example after deleteRoute, so the screen closes.
        // Otherwise the marker and the track are both redrawn, using whatever points are already
        // loaded.
        viewModel.route.observe(this) { route ->
            if (route == null) {
                finish()
            } else {
                mapFragment?.getMapAsync { addPointMarker(it, route) }
                viewModel.points.value?.let { points -> mapFragment?.getMapAsync { drawTrack(it, points) } }
            }
        }

        // drawTrack returns early for an empty list, so points arriving before the route, or a
        // place with no points, leave the map untouched.
        viewModel.points.observe(this) { points ->
            mapFragment?.getMapAsync { map ->
                drawTrack(map, points)
            }
        }

        viewModel.selectedPoint.observe(this) {
            // A place's own marker is not a selected point's; a tap beside it keeps it.
            if (viewModel.route.value?.type != "POINT") mapFragment?.getMapAsync(SpeedInfoDrawer(this, it))
            it?.let { point ->
                mapFragment?.getMapAsync { map ->
                    map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(point.latitude, point.longitude)))
                }
            }
        }

        // Only the marker placed by addPointMarker is renamed. A null name falls back to the
        // generic label.
        viewModel.name.observe(this) { text ->
            marker?.title = text ?: getString(R.string.route_name)
        }

        // The icon is baked into the marker's bitmap, so a new icon needs the marker to be placed
        // again rather than edited.
        viewModel.icon.observe(this) {
            viewModel.route.value?.let { route ->
                mapFragment?.getMapAsync { addPointMarker(it, route) }
            }
        }

        viewModel.text.observe(this) { text ->
            marker?.snippet = text ?: getString(R.string.route_text)
        }

        viewModel.mapType.observe(this) { type ->
            mapFragment?.getMapAsync { it.mapType = type }
        }

        // The layout binds to the view model, and dataBinding's lifecycleOwner lets those bindings
        // follow LiveData changes.
        dataBinding.viewModel = viewModel

        mapFragment!!.getMapAsync(RouteMapSetup(this))

        // A second observer on mapType. The first sets the map type and this one places the place
        // marker again for POINT routes.
        viewModel.mapType.observe(this) {
            viewModel.route.value?.let { route ->
                mapFragment?.getMapAsync { addPointMarker(it, route) }
            }
        }

        // zoomTo changes only the zoom level and keeps the current centre.
        viewModel.zoom.observe(this) { zoom ->
            mapFragment?.getMapAsync {
                it.moveCamera(CameraUpdateFactory.zoomTo(zoom))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options_route, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = true

        when (item.itemId) {
            R.id.menu_route_export_gpx -> {
                // Writes the route's points as a GPX track and shares the file.
                GlobalScope.launch(Dispatchers.IO) {
                    // LiveData.value can be read from this IO thread. A route gone by now ends the
                    // export quietly.
                    val route = viewModel.route.value ?: return@launch
                    val routeId = route.id!!
                    val database = AppDatabase.getInstance(this@RouteDetailsActivity)!!
                    // Points are read from the database here rather than from viewModel.points, so
                    // the file holds everything stored for the route.
                    val points = database.routePointDao.getRoutePoints(routeId)
                    // The file goes into cacheDir, and createTempFile gives it a unique name with
                    // this prefix and suffix.
                    val file = File.createTempFile("mp-nav-route-", ".gpx", cacheDir)
                    val fileWriter = FileWriter(file)
                    val serializer = Xml.newSerializer()
                    serializer.setOutput(fileWriter)
                    serializer.startDocument("UTF-8", true)
                    serializer.startTag("", "gpx")
                    serializer.attribute("", "xmlns", "http://www.topografix.com/GPX/1/1")
                    serializer.attribute("", "version", "1.1")
                    serializer.attribute("", "creator", "MP Navigator (${get_utm_url(base = getString(R.string.app_package_mp_navigator), utm_source = "")})")
                    serializer.startTag("", "trk")
                    serializer.startTag("", "trkseg")
                    points.forEach { point ->
                        serializer.startTag("", "trkpt")
                        // Locale.US keeps a dot as the decimal separator whatever the device
                        // locale. %f prints six decimals, so 48.2 becomes "48.200000".
                        serializer.attribute("", "lat", String.format(Locale.US, "%f", point.latitude))
                        serializer.attribute("", "lon", String.format(Locale.US, "%f", point.longitude))
                        serializer.startTag("", "ele")
                        serializer.text(String.format(Locale.US, "%f", point.altitude))
                        serializer.endTag("", "ele")
                        serializer.startTag("", "time")
                        // The pattern writes a literal Z, so the zone must be set to UTC for the
                        // time to match that suffix.
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        serializer.text(sdf.format(point.time))
                        serializer.endTag("", "time")
                        serializer.startTag("", "pdop")
                        // The point's accuracy is written into the pdop element.
                        serializer.text(String.format(Locale.US, "%f", point.accuracy))
                        serializer.endTag("", "pdop")
                        serializer.endTag("", "trkpt")
                    }
                    // Tags close in the reverse order they were opened (trkseg, trk, gpx) so the
                    // document is well formed.
                    serializer.endTag("", "trkseg")
                    serializer.endTag("", "trk")
                    serializer.endTag("", "gpx")
                    serializer.endDocument()
                    // Flushing before closing the writer makes sure the whole document is in the
                    // file before it is shared.
                    serializer.flush()
                    fileWriter.close()

                    val gpxUri = file.let {
                        // The authority must match a FileProvider declared with this name, or
                        // getUriForFile throws IllegalArgumentException.
                        FileProvider.getUriForFile(this@RouteDetailsActivity, "${packageName}.fileprovider", it)
                    }

                    val subject = getString(R.string.app_title_mp_navigator) + " (" + get_utm_url(base = getString(R.string.app_package_mp_navigator), utm_source = "") + ")"
                    ShareCompat.IntentBuilder(this@RouteDetailsActivity)
                            .setEmailTo(arrayOf())
                            .setText(subject)
                            .setHtmlText(subject)
                            .setType("application/gpx+xml")
                            .setStream(gpxUri)
                            .setChooserTitle("Send")
                            .startChooser()
                }
            }
            R.id.map_type_satellite -> {
                // If there is no map fragment, handled becomes false and the item is passed on to
                // super.
                mapFragment?.getMapAsync(MapZoomFourConfig.INSTANCE) ?: run { handled = false }
            }
            R.id.map_type_terrain -> {
                mapFragment?.getMapAsync(MapZoomThreeConfig.INSTANCE) ?: run { handled = false }
            }
            R.id.map_type_normal -> {
                mapFragment?.getMapAsync(MapZoomOneConfig.INSTANCE) ?: run { handled = false }
            }
            else -> handled = false
        }

        return if (handled) true else super.onOptionsItemSelected(item)
    }

    /**
     * With no stored location it jumps straight to update. Otherwise it first jumps to the last
     * known location and then animates from there to update.
     */
    fun moveToCurrentLocation(mapHost: GoogleMap, update: CameraUpdate) {
        if (LocationViewModel.loadRecentLocation(this) == null) {
            mapHost.moveCamera(update)
            return
        }

        val recent = LocationViewModel.loadRecentLocation(this)
        if (recent != null) {
            mapHost.moveCamera(CameraUpdateFactory.newLatLng(LatLng(recent.latitude, recent.longitude)))
            mapHost.animateCamera(update)
        }
    }

    /**
     * Draws a track's points coloured by speed, in place of the lines and markers drawn before, and
     * the selected point's marker again. A route without points (a place) draws nothing here.
     */
    fun drawTrack(map: MapHost, points: List<RoutePoint>) {
        // takeIf yields null for an empty list, so both a missing route and no points end here
        // before clear() runs.
        val route = viewModel.route.value?.takeIf { points.isNotEmpty() } ?: return
        map.clear()
        PolylineRouteDrawer(points, route, this).configure(map)
        // clear() also removed the selected point's marker, so it is drawn again from
        // selectedPoint's current value.
        SpeedInfoDrawer(this, viewModel.selectedPoint.value).configure(map)
    }

    fun addPointMarker(mapHost: GoogleMap, route: Route) {
        // Only routes of type "POINT" get a marker. Tracks are drawn by drawTrack instead.
        if (route.type == "POINT") {
            // Tapping the marker's info window opens the details sheet.
            mapHost.setOnInfoWindowClickListener {
                BottomSheetBehavior.from(dataBinding.bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
            // clear() removes every marker and polyline on the map. The route, icon and map type
            // observers all call this, and each call leaves exactly one marker.
            mapHost.clear()

            val markerOptions = MarkerOptions()
            markerOptions.position(route.latLng)
            markerOptions.title(route.name)
            markerOptions.snippet(route.text)
            // fromBitmap needs a Bitmap, so the drawable is painted onto an ARGB_8888 bitmap of
            // its intrinsic size. A null drawable passes null to icon, which keeps the default
            // marker.
            route.getIconResourceId(this@RouteDetailsActivity)?.toInt()?.let { resId ->
                val drawable = ContextCompat.getDrawable(this@RouteDetailsActivity, resId)
                val icon = if (drawable == null) {
                    null
                } else {
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    drawable.draw(Canvas(bitmap))
                    BitmapDescriptorFactory.fromBitmap(bitmap)
                }
                markerOptions.icon(icon)
            }
            marker = mapHost.addMarker(markerOptions)

            // Only the first marker placement moves the camera.
            if (viewModel.loading.value == true) {
                val latLng = route.latLng
                // The zoom falls back to 16 while the view model's zoom is unset.
                moveToCurrentLocation(mapHost, CameraUpdateFactory.newLatLngZoom(latLng, viewModel.zoom.value ?: 16f))
                // Clearing the flag stops later calls, from the icon or map-type observers, from
                // moving the camera again.
                viewModel.loading.value = false
            }
        }
    }

    override fun setContentView(layoutResID: Int) {
        // -1 is the value layoutResId returns, so this screen's layout is set up through data
        // binding. Any other ID falls through to the normal path.
        if (layoutResID == -1) {
            dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_route_details)
            // Without a lifecycle owner, LiveData used in the layout would not update the views.
            dataBinding.lifecycleOwner = this
        } else {
            super.setContentView(layoutResID)
        }
    }

    fun shareLocation(view: View) {
        viewModel.route.value?.let {
            // A place shares its own coordinates, and a track shares its last recorded point. With
            // no points the link is an empty string.
            val url: String = if (it.type == "POINT") {
                // With Locale.US and %f, 48.2 and 16.37 become "saddr=48.200000,16.370000".
                String.format(Locale.US, "https://www.google.com/maps?saddr=%f,%f", viewModel.route.value!!.latitude, viewModel.route.value!!.longitude)
            } else if (viewModel.points.value!!.isNotEmpty()) {
                String.format(Locale.US, "https://www.google.com/maps?saddr=%f,%f", viewModel.points.value!!.last().latitude, viewModel.points.value!!.last().longitude)
            } else ""

            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_TEXT, "${getString(R.string.app_title_mp_navigator)} (${get_utm_url(base = getString(R.string.app_package_mp_navigator), utm_source = "")}) - ${getString(R.string.text_location)} $url")
            share.type = "text/plain"
            startActivity(Intent.createChooser(share, resources.getText(R.string.text_share)))
        }
    }

    fun showDetails(view: View) {
        // Shows the same expanded sheet that a tap on the place marker's info window opens.
        BottomSheetBehavior.from(dataBinding.bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun switchFavorite(view: View) {
        viewModel.switchFavorite()
    }

    override val hasDrawer: Boolean get() = false

    /**
     * Tells setContentView to take the data binding branch when it is called with this value.
     */
    override val layoutResId: Int get() = -1

    override val screenName: String get() = "details"

    /**
     * Gives other classes the binding set up in setContentView, so reading it before then throws.
     */
    val binding: MapFragmentBinding get() = dataBinding

    fun getViewModel() = viewModel
}
