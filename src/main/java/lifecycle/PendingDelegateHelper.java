package lifecycle;

import callbacks.DelegateReadyListener;

/**
 * Holds a fragment's map delegate, which is created late: once the fragment has its activity.
 */
public abstract class PendingDelegateHelper<T> {
    public T delegate;

    /** Creates the delegate when it can, handing it to the listener. */
    public abstract void attachListener(DelegateReadyListener<T> listener);

    /** Creates the delegate once; the listener keeps it. */
    public final T create() {
        if (delegate == null) {
            // When attachListener does not call back at once, this returns null, and each later
            // call asks again until the delegate is set.
            attachListener(created -> delegate = created);
        }
        return delegate;
    }
}
