/*
 * When enabled, queues the core's initialization with the settings provider on the core's
 * executor. call() always returns null without waiting.
 */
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

  public final CrashlyticsCore core;
  public final SettingsProvider settingsProvider;
  public final boolean enabled;

  public ConditionalSettingsTask(
          boolean enabled,
          CrashlyticsCore core,
          SettingsProvider settingsProvider) {
    this.enabled = enabled;
    this.core = core;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object call() throws Exception {
    if (enabled) {
      Executor executor = core.executor;
      InitializationCallable initialization = new InitializationCallable(core, settingsProvider);
      TaskCompletionSource completionSource = new TaskCompletionSource<>();
      // The completion source lives only inside the runnable, so call() has no view of when
      // initialization finishes. When enabled is false, nothing is scheduled.
      executor.execute(new CompletingRunnable(initialization, completionSource));
    }
    return null;
  }
}
