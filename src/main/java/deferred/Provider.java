package deferred;

/** Firebase components' Provider: get() gives the value. */
public interface Provider<T> {
    /**
     * Nothing here promises a new or a shared instance on each call.
     */
    T get();
}
