package app.collections

/**
 *
 * A base class for creating a map iterator for customizing entry set, key set and
 * value set
 */

abstract class BaseMapIterator<K, V, T> : Iterator<T> {
    /**
     * end is exclusive, so the iterator is empty once index equals end.
     */
    var end: Int = 0
    var index: Int = 0
    /**
     * Key-value pairs lie flat in the array, with the key at index and its value at index plus
     * one.
     */
    var array: Array<Any?> = TrieNode.EMPTY.buffer

    /**
     * Updating the map data
     * */
    fun reset(end: Int, index: Int, array: Array<Any?>) {
        this.array = array
        this.end = end
        this.index = index
    }

    final override fun hasNext(): Boolean {
        return index < end
    }

}
