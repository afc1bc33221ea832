/*
 * Forwards a view click to the held activity's back handling, so the button acts like the system
 * back key.
 */
package app.map.listeners;

import android.view.View;

import com.solvivex.toolkitx.maps.activity.LocationActivity;

import common.Checks;

/**
 * Back button listener.
 */
public final class BackClickListener implements View.OnClickListener {
	public final LocationActivity activity;

	public BackClickListener(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Checks.checkParameterNotNull(activity, "this$0");
		activity.onBackPressed();
	}
}
