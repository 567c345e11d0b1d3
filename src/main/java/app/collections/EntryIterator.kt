package app.collections

/**
 *
 * An iterator class for iterating entries from map.
 */

class EntryIterator<K, V>(val map: MapBuilder<K, V>) :
    BaseMapIterator<K, V, Any?>() {
    override fun next(): Any {
        val index = index
        // Moves past both key and value before the entry is built.
        this.index += 2
        val array = array
        // The entry keeps a reference to the map along with its key and value.
        @Suppress("UNCHECKED_CAST")
        return MapBuilderEntry(map, array[index] as K, array[index + 1] as V)
    }

}
