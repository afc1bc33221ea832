package components;

import deferred.Deferred;
import deferred.Provider;

/** Firebase components' OptionalProvider: the provider once it is set, and the handler waiting for it. */
public class OptionalProvider<T> implements Deferred<T> {
    /**
     * The field is volatile so that a provider set on one thread is seen by readers on others.
     */
    public volatile Provider delegate = EmptyProvider.INSTANCE;
    public Deferred.Handler handler = provider -> { };
}
