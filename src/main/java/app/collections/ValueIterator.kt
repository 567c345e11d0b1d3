package app.collections

/**Read only iterator for iterating values from map*/
class ValueIterator<K, V> : BaseMapIterator<K, V, V>() {
    override fun next(): V {
        val index = index
        this.index += 2
        val array = array

        // A value sits one slot after its key.
        @Suppress("UNCHECKED_CAST")
        return array[index + 1] as V
    }
}
