package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.ViewCommand;

public class SheetActionClickListener implements ViewCommand {
    public final BottomSheetBehavior behavior;
    /**
     * Holds the value passed as the action; perform hands it to behavior.setState unchanged.
     */
    public final int state;

    public SheetActionClickListener(BottomSheetBehavior behavior, int action) {
        this.behavior = behavior;
        this.state = action;
    }

    @Override
    public boolean perform(View view, ViewCommand.Arguments arguments) {
        behavior.setState(state);
        // Always reports that the command was handled.
        return true;
    }
}
