package viewutil;

/** Material's internal ViewUtils, holding its window insets callback type. */
public final class ViewHelpers {
    /**
     * Holds only the Callback type; no instances are made.
     */
    private ViewHelpers() {
    }

    /** The window insets callback. */
    public interface Callback {
    }
}
