/*
 * Read-only iterator over an array, which iteratorOf in AppServiceAdapter's companion hands out.
 */
package app.util.core

import java.util.NoSuchElementException

@PublishedApi
internal class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {

    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }

    fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

}
