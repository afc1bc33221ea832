/*
 * Dialog button handler that saves the measure screen's point list by launching SaveRouteCoroutine
 * with the points and the view model.
 */
package app.map.listeners2;

import android.content.DialogInterface;

import app.map.ui.MapSettingsViewModel;
import app.map.ui.SaveRouteCoroutine;
import app.route2.MeasurePoint;
import com.obrevia.MeasureActivity;

import java.util.List;

public final class SavePointsClickListener implements DialogInterface.OnClickListener {
    public final MeasureActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        MapSettingsViewModel viewModel = activity.viewModel;
        List<MeasurePoint> list = viewModel.points.getValue();
        // With no point list yet, the click does nothing.
        if (list != null) {
            // saves the measured points in the view model's scope
            new SaveRouteCoroutine(list, viewModel).launch();
        }
    }

    public SavePointsClickListener(MeasureActivity activity) {
        this.activity = activity;
    }
}
