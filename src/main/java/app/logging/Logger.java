package app.logging;

/** The app's log under another name: {@link logging.Logger}. */
public final class Logger {
    /**
     * Both names lead to the same logging.Logger instance, not a copy.
     */
    public static final logging.Logger log = logging.Logger.INSTANCE;

    private Logger() {
    }
}
