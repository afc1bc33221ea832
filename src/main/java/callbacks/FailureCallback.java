/*
 * Lets a lambda written for onError serve as a task failure listener, because onFailure forwards
 * to it.
 */
package callbacks;

import com.google.android.gms.tasks.OnFailureListener;

/** A task's failure listener. */
public interface FailureCallback extends OnFailureListener {
    void onError(Exception error);

    @Override
    default void onFailure(Exception error) {
        onError(error);
    }
}
