/*
 * Callback that is handed one Result, marked as non-null.
 */
package app.callback;

import androidx.annotation.RecentlyNonNull;

public interface ResultCallback {

  public void onResult(@RecentlyNonNull Result result);

}
