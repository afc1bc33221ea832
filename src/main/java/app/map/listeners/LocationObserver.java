/*
 * Reacts to each new location by logging it and, when the activity has a map fragment, fetching
 * the map asynchronously so ShowLocationCallback can draw the position.
 */
package app.map.listeners;

import android.location.Location;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.SupportMapFragment;
import com.solvivex.toolkitx.maps.activity.LocationActivity;

import common.Checks;
import logging.Logger;

/**
 * Location received callback which displays location.
 */
public final class LocationObserver implements Observer {
	public final LocationActivity activity;

	public LocationObserver(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(Object value) {
		final Location location = (Location) value;
		Checks.checkParameterNotNull(activity, "this$0");
		Logger.instance.verbose("update location - " + location);

		final SupportMapFragment mapFragment = activity.mapFragment;
		// Before the fragment exists, an update is only logged and then dropped, and a later
		// update is needed to show it.
		if (mapFragment != null) {
			mapFragment.getMapAsync(new ShowLocationCallback(activity, location));
		}
	}
}
