package app.crash;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import core.CompletingRunnable;
import core.CrashlyticsCore;
import core.InitializationCallable;

import settings.SettingsProvider;

import tasks.TaskCompletionSource;

/** When enabled, runs the core's initialization on its executor. */
public class ConditionalSettingsTask implements Callable {

  /**
   * Core whose executor runs the initialization.
   */
  public final CrashlyticsCore settingsManager;
  public final SettingsProvider dataCollector;
  public final boolean enabled;

  public ConditionalSettingsTask(
          boolean enabled,
          CrashlyticsCore settingsManager,
          SettingsProvider dataCollector) {
    this.enabled = enabled;
    this.settingsManager = settingsManager;
    this.dataCollector = dataCollector;
  }

  @Override
  public Object call() throws Exception {
    // When disabled, nothing runs and null is returned.
    if (enabled) {
      CrashlyticsCore settingsManager = this.settingsManager;
      Executor executor = settingsManager.executor;
      InitializationCallable initialization = new InitializationCallable(settingsManager, dataCollector);
      // Nothing keeps this completion source, so callers cannot wait on the result.
      TaskCompletionSource completionSource = new TaskCompletionSource<>();
      executor.execute(new CompletingRunnable(initialization, completionSource));
    }
    return null;
  }
}
