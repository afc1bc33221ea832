package settings;

import java.util.function.Supplier;

import prefs.PreferenceKeys;

/** Measurement's flag values: readValue() gives the long flag, its default here since no flags are fetched. */
public final class AppSettings {
    /**
     * Each get() builds a new AppSettings; instances hold no state.
     */
    public static final Supplier<AppSettings> provider = AppSettings::new;

    public Object readValue() {
        // Always the boxed 0L default.
        return PreferenceKeys.longKey.defaultValue;
    }
}
