/*
 * Map-ready callback that redraws the user's position. It removes the previous marker and hides
 * the coordinate label. Then, when the location yields coordinates, it drops a marker for a manual
 * location or moves the camera to a device location, and shows the coordinates in the label.
 */
package app.map.listeners;

import android.content.SharedPreferences;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.solvivex.toolkitx.maps.activity.LocationActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import common.Checks;
import geo.LocationUtils;
import app.location.LocationHelper;
import com.google.android.gms.maps.model.MarkerOptions;
import streetview.MapHost;
import streetview.OnMapHostReady;

/**
 * Callback for displaying location on map.
 */
public final class ShowLocationCallback implements OnMapHostReady {
	public final LocationActivity activity;
	public final Location location;

	public ShowLocationCallback(LocationActivity activity, Location location) {
		this.activity = activity;
		this.location = location;
	}

	@Override
	public void onMapReady(MapHost map) {
		Checks.checkParameterNotNull(activity, "this$0");
		Checks.checkParameterNotNull(map, "map");

		// move map to my position

		// 1. flush previous position
		if (activity.marker != null) {
			// The removed marker stays in activity.marker until a manual location replaces it.
			activity.marker.remove();
		}

		final TextView myPositionView = activity.getMyPositionView();
		if (myPositionView != null) {
			// Hiding the label first means a null or unconvertible location leaves it hidden.
			myPositionView.setVisibility(View.GONE);
		}

		// 2. move map to current position
		if (location != null) {
			final LatLng latLng = LocationUtils.toLatLng(location);

			if (latLng != null) {
				final LatLng position = new LatLng(latLng.latitude, latLng.longitude);

				// A location whose provider is MANUAL gets a marker and no camera move, and any
				// other provider moves the camera and gets no marker.
				if (Checks.areEqual(location.getProvider(), "MANUAL")) {
					// display marker on map
					final MarkerOptions markerOptions = new MarkerOptions();
					markerOptions.position(position);
					activity.marker = map.addMarker(markerOptions);
				} else {
					final SharedPreferences preferences = activity.getPrefs();
					// The zoom is read under the activity's key prefix plus .zoom and defaults to
					// 10; for example, prefix route reads route.zoom.
					final float zoom = preferences.getFloat(activity.getPrefKeyPrefix() + ".zoom", 10.f);

					// move only for real locations
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
				}

				// move my position view
				final TextView myPositionView2 = activity.getMyPositionView();
				if (myPositionView2 != null) {
					myPositionView2.setVisibility(View.VISIBLE);
				}

				final TextView myPositionView3 = activity.getMyPositionView();
				if (myPositionView3 != null) {
					// The label shows the position as formatted by LocationHelper.
					myPositionView3.setText(LocationHelper.formatLatLng(position));
				}
			}
		}
	}
}
