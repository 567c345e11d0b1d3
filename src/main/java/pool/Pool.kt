/*
 * Contract for reusing instances instead of allocating new ones.
 */
package pool

interface Pool<T> {
    fun acquire(): T?
    fun release(instance: T): Boolean
}
