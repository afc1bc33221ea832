/*
 * Opens the route details screen when the bound view is clicked.
 */
package app.map.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import app.dialogs.MarkerInfo
import com.google.android.gms.maps.model.Polyline
import com.obrevia.action.details.RouteDetailsActivity

class OpenRouteDetailsListener(val activity: Activity, val polyline: Polyline) :
	View.OnClickListener {

	override fun onClick(v: View) {
		// The polyline's tag must be a MarkerInfo, and its route id is sent under the "id" extra.
		activity.startActivity(
			Intent(activity, RouteDetailsActivity::class.java).putExtra(
				"id", ((polyline.tag) as MarkerInfo).routeId
			)
		)
	}
}
