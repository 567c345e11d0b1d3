package app.collections

/**
 *
 * An iterator class to iterate keys from map.
 */

class KeyIterator<K, V> : BaseMapIterator<K, V, K>() {
    override fun next(): K {
        val index = index
        // Step over this key and the value paired with it.
        this.index += 2
        val array = array
        @Suppress("UNCHECKED_CAST")
        return array[index] as K

    }
}
