/*
 * Handles map marker taps by opening the route details screen for the route id in the marker's
 * MarkerInfo tag.
 */
package app.map.ui

import android.app.Activity
import android.content.Intent
import app.dialogs.MarkerInfo
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.obrevia.action.details.RouteDetailsActivity

class RouteMarkerClickListener(val activity: Activity) : GoogleMap.OnMarkerClickListener {
	override fun onMarkerClick(marker: Marker): Boolean {

		// A marker without a tag or with a blank id returns false, so the map's default tap
		// handling runs.
		if ((marker.tag == null) || ((marker.id == null) || marker.id.isNullOrBlank())) return false

		timber.log.Timber.d("open details activity for route - ${marker.tag}")

		activity.startActivity(
			Intent(activity, RouteDetailsActivity::class.java).putExtra(
				"id", ((marker.tag) as MarkerInfo).routeId
			)
		)
		// Returning true marks the tap as consumed.
		return true
	}
}
