package callbacks;

/** Receives a fragment's map delegate once it is created. */
public interface DelegateReadyListener<T> {
    void onDelegateReady(T delegate);
}
