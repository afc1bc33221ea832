/*
 * Handles the map's my-location button: when the view model already has a location, the activity
 * confirms with no point, title or animation. It always returns false to the map host.
 */
package app.map.listeners;

import com.solvivex.toolkitx.maps.activity.LocationActivity;

import common.Checks;
import streetview.MapHost;

/**
 * "my location" button.
 */
public final class MyLocationButtonListener implements MapHost.LocationButtonListener {
	public final LocationActivity activity;

	public MyLocationButtonListener(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLocationButtonClick() {
		Checks.checkParameterNotNull(activity, "this$0");
		if (activity.getViewModel().hasLocation()) {
			activity.confirmLocation(null, null, false);
		}
		return false;
	}
}
