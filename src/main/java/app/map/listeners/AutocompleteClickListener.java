/*
 * Opens the Places autocomplete screen full screen when a view is clicked, asking for each chosen
 * place's ID, address and coordinates. The chosen place comes back to the held activity through
 * its activity-result callback.
 */
package app.map.listeners;

import android.content.Intent;
import android.view.View;

import com.MpFish.ObreVia.R;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.solvivex.toolkitx.maps.activity.LocationActivity;

import common.Checks;
import logging.Logger;
import app.util.AppUtils;

/**
 * Click listener for starting address autocomplete lookup activities.
 */
public final class AutocompleteClickListener implements View.OnClickListener {
	public final LocationActivity activity;

	public AutocompleteClickListener(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Checks.checkParameterNotNull(activity, "this$0");
		try {
			// Places is initialized on every click with the map key from resources, and a failed
			// initialization makes the click do nothing.
			Places.initialize(activity.getApplicationContext(), activity.getString(R.string.google_maps_key));
			if (!Places.isInitialized()) {
				return;
			}

			final Intent intent = new Autocomplete.IntentBuilder(
					AutocompleteActivityMode.FULLSCREEN, AppUtils.listOf(new Place.Field[]{Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG}))
					.build(activity);
			// The result comes back with request code 4892, so the activity's result handler must
			// test for this same number.
			activity.startActivityForResult(intent, 4892);
		} catch (Exception e) {
			// Any failure while initializing or launching is logged instead of ending the click
			// handler.
			Logger.instance.exception(e);
		}
	}
}
