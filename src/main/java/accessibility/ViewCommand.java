package accessibility;

import android.view.View;

/** androidx's AccessibilityViewCommand: perform runs the accessibility action on the view. */
public interface ViewCommand {
    /**
     * Returns whether the view handled the action.
     */
    boolean perform(View view, Arguments arguments);

    /** The action's CommandArguments. */
    interface Arguments {
    }
}
