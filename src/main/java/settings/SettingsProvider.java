package settings;

/** Crashlytics' SettingsProvider: the source of the crash reporting settings. */
public interface SettingsProvider {
}
