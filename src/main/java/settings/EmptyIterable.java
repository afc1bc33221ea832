package settings;

import java.util.Iterator;

/** Kotlin's empty iterable: iterates over nothing. */
public final class EmptyIterable implements Iterable<Object> {
    @Override
    public Iterator<Object> iterator() {
        // A new iterator on each call, empty from the start.
        return new EmptyIterator();
    }
}
