/*
 * Holds a LinkedHashMap in access order, so each read moves that entry to the end.
 */
package app.util.arrays

class LruCache<K : Any, V : Any> {
    val cache = LinkedHashMap<K, V>(0, 0.75f, true)
}
