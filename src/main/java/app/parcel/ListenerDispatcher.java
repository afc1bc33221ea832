/*
 * Forwards a stored event source's key and stored options to whichever receiver is passed to
 * accept, casting each stored object to its expected type.
 */
package app.parcel;

import common.EventOptions;
import common.EventReceiver;
import common.EventSource;
import common.ObjectConsumer;

/**
 * Passes the stored source key and options to the receiver it is given.
 */
public final class ListenerDispatcher implements DispatchTarget, ObjectConsumer {

    public final Object listener;
    public final Object options;

    public ListenerDispatcher(Object listener, Object options) {
        this.listener = listener;
        this.options = options;
    }

    @Override
    public void accept(Object receiver) {
        // The casts run on every call, so a wrongly typed constructor argument fails here with
        // ClassCastException, not at construction.
        EventSource source = (EventSource) this.listener;
        EventOptions eventOptions = (EventOptions) this.options;
        ((EventReceiver)receiver).dispatch(source.key, eventOptions);
    }
}
