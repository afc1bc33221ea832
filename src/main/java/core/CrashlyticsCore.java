package core;

import java.util.concurrent.Executor;

import settings.SettingsProvider;

/** Crashlytics' CrashlyticsCore: its background executor and the settings it was initialized with. */
public class CrashlyticsCore {
    public final Executor executor;
    /**
     * The field is volatile because background initialization writes it for readers on other
     * threads, and it stays null until then.
     */
    public volatile SettingsProvider settings;

    public CrashlyticsCore(Executor executor) {
        this.executor = executor;
    }

    public void doBackgroundInitialization(SettingsProvider settings) {
        this.settings = settings;
    }
}
