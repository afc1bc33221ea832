/*
 * Dialog click listener that clears all measured points by putting a fresh empty list into the
 * activity's view model. It does this whatever button was pressed, because the button index is not
 * read.
 */
package app.map.listeners2;

import android.content.DialogInterface;

import com.obrevia.MeasureActivity;

import app.map.ui.MapSettingsViewModel;
import runtime.Checks;

import java.util.ArrayList;

public final class MeasureClearDialogListener implements DialogInterface.OnClickListener {
    public final MeasureActivity activity;

    public MeasureClearDialogListener(MeasureActivity measureActivity) {
        this.activity = measureActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MeasureActivity measureActivity = this.activity;
        Checks.checkNotNullParameter(measureActivity, "this$0");
        MapSettingsViewModel mapSettingsViewModel = measureActivity.viewModel;
        // A click that comes before viewModel is set ends in an exception, not a silent no-op.
        if (mapSettingsViewModel == null) {
            Checks.throwUninitializedProperty("viewModel");
            throw null;
        }
        // Sets a new empty list rather than emptying the current list in place.
        mapSettingsViewModel.points.setValue(new ArrayList<>());
    }
}
