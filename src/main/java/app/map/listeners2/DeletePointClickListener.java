/*
 * Dialog button handler that deletes the currently selected measure point from the activity's view
 * model and republishes the point list so its observers see the change.
 */
package app.map.listeners2;

import android.content.DialogInterface;

import app.map.ui.MapSettingsViewModel;
import app.route2.MeasurePoint;
import com.obrevia.MeasureActivity;

import java.util.List;

public final class DeletePointClickListener implements DialogInterface.OnClickListener {
    public final MeasureActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        MapSettingsViewModel viewModel = activity.viewModel;
        List<MeasurePoint> list = null;
        Integer selected = viewModel.selectedIndex.getValue();
        if (selected != null) {
            // index as a primitive so the element at that position is removed
            int index = selected;
            List<MeasurePoint> points = viewModel.points.getValue();
            if (points != null) {
                // The selection is cleared first because the selected point is about to disappear;
                // with points A,B,C,D and selection 2, C is removed, leaving A,B,D.
                viewModel.selectedIndex.setValue(null);
                points.remove(index);
                list = points;
            }
            // Removing in place does not notify LiveData observers, so the mutated list is set
            // again; if no point list existed, null is set instead.
            viewModel.points.setValue(list);
        }
    }

    public DeletePointClickListener(MeasureActivity activity) {
        this.activity = activity;
    }
}
