/*
 * Base map screen that hosts either a native map fragment or, when the intent's "view" extra is
 * "web", an HTML map in a WebView. In the fragment path, onCreate requests the map asynchronously.
 * onMapReady then restores the map type, camera target and zoom from default SharedPreferences,
 * under keys built from the activity's class name. saveCameraState writes the same keys back.
 * Map-type menu items run a type callback and then request the map again with MapReadyCallback.
 * The web path fills the map.html asset with an API key from manifest metadata and a JSON options
 * object.
 */
package com.solvivex.toolkitx.maps.activity

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.RemoteException
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import androidx.preference.PreferenceManager
import app.location2.MapReadyBridge
import app.location2.MapZoomOneConfig as NormalMapTypeCallback
import app.location2.MapZoomFourConfig as SatelliteMapTypeCallback
import app.location2.MapZoomThreeConfig as TerrainMapTypeCallback
import app.map.listeners.MapReadyCallback
import app.ui.MapEventListener
import app.ui.listeners.NoAdsClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.MpFish.ObreVia.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.solvivex.toolkitx.core.activity.StandardActivity
import org.json.JSONObject
import preferences.LocationPrefs
import streetview.MapHost
import streetview.MapReadyListener
import streetview.MapLoadedCallbackBridge

open class MapActivity : StandardActivity(), MapReadyListener {

    /**
     * Stays null when the layout has no fragment_map view. In that case the map-type menu items
     * are not handled.
     */
    @JvmField var mapFragment: SupportMapFragment? = null

    val prefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(application)
    }

    /**
     * Includes the class name, so each subclass keeps its own saved state, under keys ending in
     * .MAP_VIEW.type and .MAP_VIEW.zoom.
     */
    val prefKeyPrefix: String
        get() = localClassName + ".MAP_VIEW"

    val isWebView: Boolean
        get() = intent.hasExtra("view") && intent.getStringExtra("view") == "web"

    /**
     * The my-location layer is switched off here; subclasses can turn it back on. Without saved
     * values the type defaults to normal. The camera moves only if a target was saved, and then
     * the zoom defaults to 10.
     */
    @SuppressLint("MissingPermission")
    public override fun onMapReady(googleMap: MapHost) {
        googleMap.setMyLocationEnabled(false)

        googleMap.setMapType(prefs.getInt(prefKeyPrefix + ".type", GoogleMap.MAP_TYPE_NORMAL))

        val cameraPosition = LocationPrefs.getLatLng(prefs, prefKeyPrefix)
        cameraPosition?.let {
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    cameraPosition,
                    prefs.getFloat(prefKeyPrefix + ".zoom", 10f)
                )
            )
        }

        googleMap.setOnCameraIdleListener(NoAdsClickListener(this, googleMap))
        val listener = MapEventListener(this)
        // The map delegate is a remote binder, so its failures are rethrown unchecked
        try {
            googleMap.delegate.setOnMapLoadedCallback(MapLoadedCallbackBridge(listener))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override val layoutResId: Int
        get() = if (isWebView) R.layout.activity_map_web else R.layout.activity_location

    /**
     * Hides the map entry in the navigation menu, since this screen already is the map.
     */
    override fun initNavigation() {
        val item = navigationView?.menu?.findItem(R.id.app_menu_map)
        item?.setVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers this activity as the map-ready callback only when the layout contains the map
        // fragment.
        if (supportFragmentManager.findFragmentById(R.id.fragment_map) != null) {
            mapFragment = supportFragmentManager
                .findFragmentById(R.id.fragment_map) as SupportMapFragment?
            mapFragment?.getMapAsync(this)
        }

        if (isWebView) {
            val mapWebView: WebView = findViewById(R.id.webview_map)
            val webSettings = mapWebView.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            mapWebView.addJavascriptInterface(MapReadyBridge(null), "Android")

            // The asset is a template. {GOOGLE_MAPS_API} becomes the key and {GOOGLE_MAPS_OPTIONS}
            // becomes the options JSON, which has default UI disabled, a fixed center and zoom 10.
            mapWebView.context.assets.open("map.html").bufferedReader().use {
                var data = it.readText()

                val jsonMaps = JSONObject()
                jsonMaps.put("disableDefaultUI", true)

                val center = JSONObject()
                center.put("lat", 55.751244)
                center.put("lng", 37.618423)
                jsonMaps.put("center", center)
                jsonMaps.put("zoom", 10)

                val bundle =
                    mapWebView.context.packageManager.getApplicationInfo(mapWebView.context.packageName, PackageManager.GET_META_DATA).metaData
                // Without the metadata entry the key is an empty string, and the placeholder is
                // still replaced.
                val key = if (bundle != null && bundle.containsKey("com.google.web.geo.API_KEY")) bundle.getString("com.google.web.geo.API_KEY") else ""
                data = data.replace("{GOOGLE_MAPS_API}", key ?: "")
                data = data.replace("{GOOGLE_MAPS_OPTIONS}", jsonMaps.toString())
                mapWebView.loadData(data, "text/html", "UTF-8")
            }

            return
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.map, menu)
        return true
    }

    /**
     * Map types are handled only while a fragment exists. After a handled type change, the map is
     * requested again with MapReadyCallback; anything else goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        if (mapFragment != null) {
            val itemId = item.itemId
            if (itemId == R.id.map_type_satellite) {
                mapFragment?.getMapAsync(SatelliteMapTypeCallback.INSTANCE)
                handled = true
            } else if (itemId == R.id.map_type_terrain) {
                mapFragment?.getMapAsync(TerrainMapTypeCallback.INSTANCE)
                handled = true
            } else if (itemId == R.id.map_type_normal) {
                mapFragment?.getMapAsync(NormalMapTypeCallback.INSTANCE)
                handled = true
            }
        }

        if (handled) {
            mapFragment?.getMapAsync(MapReadyCallback(this))
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The target is stored through LocationPrefs. Type and zoom go through one editor, and apply()
     * writes them asynchronously.
     */
    fun saveCameraState(googleMap: MapHost) {
        val cameraPosition = googleMap.cameraPosition
        LocationPrefs.putLatLng(prefs, prefKeyPrefix, cameraPosition.target)
        val editor = prefs.edit()
        val mapType = try {
            googleMap.delegate.getMapType()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        editor.putInt(prefKeyPrefix + ".type", mapType)
        editor.putFloat(prefKeyPrefix + ".zoom", googleMap.cameraPosition.zoom)
        editor.apply()
    }

    override val screenName: String get() {
        return "Map Activity"
    }

    override val hasDrawer: Boolean
        get() = false
}
