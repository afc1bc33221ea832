package deferred;

/** Firebase components' Deferred: a value that may arrive later. */
public interface Deferred<T> {

    /** Called with the provider once the value is available. */
    interface Handler<T> {
        /**
         * When this runs, the value is read through provider.get().
         */
        void handle(Provider<T> provider);
    }
}
