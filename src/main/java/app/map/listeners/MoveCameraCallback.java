/*
 * Map-ready callback that jumps the camera, without animation, to the captured coordinates at a
 * fixed zoom.
 */
package app.map.listeners;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.CameraUpdateFactory;
import common.Checks;
import streetview.MapHost;
import streetview.OnMapHostReady;

/**
 * Moves map camera to specified location.
 */
public final class MoveCameraCallback implements OnMapHostReady {
	public final LatLng latLng;

	public MoveCameraCallback(LatLng latLng) {
		this.latLng = latLng;
	}

	@Override
	public void onMapReady(MapHost map) {
		Checks.checkParameterNotNull(latLng, "$it");
		Checks.checkParameterNotNull(map, "map");
		// The zoom is always 10 here, whatever zoom the user saved elsewhere.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10.f));
	}
}
