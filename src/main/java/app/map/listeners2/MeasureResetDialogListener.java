/*
 * Dialog click listener that, whatever button was pressed, asks the activity's map fragment for
 * the map and redraws it through MeasureRedrawCallback.
 */
package app.map.listeners2;

import android.content.DialogInterface;

import com.google.android.gms.maps.SupportMapFragment;
import com.obrevia.MeasureActivity;

import runtime.Checks;

public final class MeasureResetDialogListener implements DialogInterface.OnClickListener {
    public final MeasureActivity activity;

    public MeasureResetDialogListener(MeasureActivity measureActivity) {
        this.activity = measureActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MeasureActivity measureActivity = this.activity;
        Checks.checkNotNullParameter(measureActivity, "this$0");
        SupportMapFragment supportMapFragment = measureActivity.mapFragment;
        // With no map fragment the click does nothing.
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(new MeasureRedrawCallback(measureActivity));
        }
    }
}
