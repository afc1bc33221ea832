/*
 * Iterates an array in index order without copying it.
 */
package app.reflection

internal class ArrayIterator<T>

internal constructor(private val array: Array<T>) : Iterator<T> {

    private var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        // The index is read and then advanced.
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment keeps the index at the array size, so every further next call
            // fails the same way.
            index--
            throw NoSuchElementException(e.message)
        }
    }

}
