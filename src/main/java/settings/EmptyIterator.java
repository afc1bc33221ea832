/*
 * An iterator that is used up from the start: hasNext is always false and next always throws, so a
 * loop over it runs no iterations.
 */
package settings;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Kotlin's EmptyIterator: an iterator over nothing. */
public final class EmptyIterator implements Iterator<Object> {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
