package config;

import prefs.PreferenceKeys;

/** Measurement's flag values under the name the files use: INSTANCE.get() gives the long flag, its default here since no flags are fetched. */
public final class AppSettings {
    /**
     * There is one shared instance, and get() keeps no state, so any thread may call it.
     */
    public static final AppSettings INSTANCE = new AppSettings();

    public Long get() {
        return PreferenceKeys.LONG_KEY.defaultValue;
    }
}
