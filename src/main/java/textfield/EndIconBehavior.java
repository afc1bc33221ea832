package textfield;

import com.google.android.material.textfield.TextInputLayout;

/** Material's EndIconDelegate (package-private there): the behaviour of a TextInputLayout's end icon. */
public abstract class EndIconBehavior {
    public final TextInputLayout textInputLayout;
    public final int customEndIcon;

    /**
     * Stores the layout and icon id; initialize, called separately, sets the icon up on that
     * layout.
     */
    public EndIconBehavior(TextInputLayout textInputLayout, int customEndIcon) {
        this.textInputLayout = textInputLayout;
        this.customEndIcon = customEndIcon;
    }

    /** Sets up the end icon on the layout. */
    public abstract void initialize();
}
