/*
 * Keeps the map's route lines and marker lists for the map screen and starts redrawing the
 * navigation path. updateNavigationPath gives the target, the origin and this model to a
 * RouteLineCallback, which runs once the fragment's map is ready.
 */
package app.map.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.route2.LocationPoint
import app.route2.RoutePoint
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline

class MapPathViewModel(application: Application) : AndroidViewModel(application) {

	@JvmField var routeLine: Polyline? = null
	@JvmField var previousRouteLine: Polyline? = null
	@JvmField var selectedRouteLine: Polyline? = null

	var markers = mutableListOf<Marker>()
		internal set
	var pendingMarkers = mutableListOf<Marker>()
		internal set
	var polylines = mutableListOf<Polyline>()
		internal set

	fun updateNavigationPath(from: LocationPoint?, to: RoutePoint?, mapFragment: SupportMapFragment?) {
		timber.log.Timber.d("update navigation path from $from into $to")
		// Without a fragment no redraw happens; the map arrives later through the callback.
		if (null != mapFragment) mapFragment.getMapAsync(RouteLineCallback(to, from, this))
	}
}
