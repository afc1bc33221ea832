/*
 * When the map host is ready, hands it to the held map activity through saveCameraState, and the
 * activity decides what to do with the map.
 */
package app.map.listeners;

import com.solvivex.toolkitx.maps.activity.MapActivity;

import common.Checks;
import streetview.MapHost;
import streetview.OnMapHostReady;

/**
 * Map ready callback.
 */
public final class MapReadyCallback implements OnMapHostReady {
	public final MapActivity activity;

	public MapReadyCallback(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapReady(MapHost map) {
		Checks.checkParameterNotNull(activity, "this$0");
		// Both the activity and the map must be non-null before the hand-off.
		Checks.checkParameterNotNull(map, "map");
		// map ready => hand the map to the activity
		activity.saveCameraState(map);
	}
}
