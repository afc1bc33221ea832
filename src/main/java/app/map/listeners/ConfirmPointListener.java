/*
 * Dialog button listener that finishes the held activity with a fixed point. The coordinates,
 * title and animate flag are captured at construction and handed unchanged to finishWithLocation.
 */
package app.map.listeners;

import android.content.DialogInterface;

import com.google.android.gms.maps.model.LatLng;
import com.solvivex.toolkitx.maps.activity.LocationActivity;

import common.Checks;

/**
 * Confirms user's point selection.
 */
public final class ConfirmPointListener implements DialogInterface.OnClickListener {
	public final LocationActivity activity;
	public final LatLng latLng;
	public final CharSequence title;
	public final boolean animate;

	public ConfirmPointListener(LocationActivity activity, LatLng latLng, CharSequence title, boolean animate) {
		this.activity = activity;
		this.latLng = latLng;
		this.title = title;
		this.animate = animate;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Checks.checkParameterNotNull(activity, "this$0");
		// The which argument is ignored, so any button this listener is attached to finishes with
		// the same point.
		activity.finishWithLocation(this.latLng, this.title, this.animate);
	}
}
