package app.crash;

import android.util.Log;

import tasks.Continuation;
import tasks.Task;

/**
 * Logs an error when fetching the settings failed and always returns null.
 */
public class SettingsFetchContinuation implements Continuation<Void, Object> {

  /**
   * The task result is ignored, and a failure is only logged.
   */
  @Override
  public Object then(final Task<Void> task) throws Exception {
    if (!task.isSuccessful()) {
      Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
    }
    return null;
  }
}
