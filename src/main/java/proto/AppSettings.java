package proto;

import prefs.PreferenceKeys;

/** Measurement's flag values under the name the files use: instance.get() gives them, getValue() the long flag, its default here since no flags are fetched. */
public final class AppSettings {
    public static final AppSettings instance = new AppSettings();

    /**
     * Returns this same singleton, never a new object.
     */
    public AppSettings get() {
        return this;
    }

    public Object getValue() {
        // Always the boxed 0L default.
        return PreferenceKeys.longKey.defaultValue;
    }
}
