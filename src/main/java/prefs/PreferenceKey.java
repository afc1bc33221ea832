package prefs;

/** A Play services measurement flag: its default value. */
public final class PreferenceKey<T> {
    /**
     * Null is allowed for a reference T; nothing here checks it.
     */
    public final T defaultValue;

    public PreferenceKey(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
