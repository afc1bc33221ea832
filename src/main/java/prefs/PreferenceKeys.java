package prefs;

/** The measurement long flag the copies read, under both its names; 0 by default. */
public final class PreferenceKeys {
    public static final PreferenceKey<Long> longKey = new PreferenceKey<>(0L);
    /**
     * Same object as longKey, so the two names compare equal by identity.
     */
    public static final PreferenceKey<Long> LONG_KEY = longKey;

    private PreferenceKeys() {
    }
}
