/*
 * Abstract mutable entry set whose contains and remove work on the backing map, reached by casting
 * this to EntrySet. Every subclass must therefore be an EntrySet.
 */
package collections

@Suppress("UNCHECKED_CAST")
abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    // Entries are looked up in the backing map of the entry set.
    final override fun contains(element: E): Boolean {
        return (this as EntrySet<K, V>).backing.containsEntry(element)
    }

    /**
     * An entry is removed only if its key is found (findKey gives a non-negative index) and the
     * stored value equals the entry's value; otherwise the result is false. checkIsMutable runs
     * before the lookup.
     */
    final override fun remove(element: E): Boolean {
        val map = (this as EntrySet<K, V>).backing
        map.checkIsMutable()
        val index = map.findKey(element.key)
        if (index >= 0 && map.valuesArray!![index] == element.value) {
            map.removeKeyAt(index)
            return true
        }
        return false
    }
}
