/*
 * Wraps CrashlyticsCore.doBackgroundInitialization as a Callable so it can be scheduled on an
 * executor; call stores the settings on the core and returns null as the task's only result.
 */
package core;

import java.util.concurrent.Callable;

import settings.SettingsProvider;

/** Runs the core's background initialization with the given settings. */
public final class InitializationCallable implements Callable<Object> {
    public final CrashlyticsCore core;
    public final SettingsProvider settings;

    public InitializationCallable(CrashlyticsCore core, SettingsProvider settings) {
        this.core = core;
        this.settings = settings;
    }

    @Override
    public Object call() {
        core.doBackgroundInitialization(settings);
        return null;
    }
}
