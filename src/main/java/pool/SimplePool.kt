/*
 * Fixed-capacity object pool that works as a stack: the most recently released instance is
 * acquired first. Capacity is set once and must be positive.
 */
package pool

open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }

    private val pool = arrayOfNulls<Any?>(maxPoolSize)
    private var size = 0

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            // Clears the slot so the pool no longer references an instance it has handed out.
            pool[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    override fun release(instance: T): Boolean {
        // The identity scan costs O(size). Releasing the same instance twice throws
        // `IllegalStateException`.
        check(!isInPool(instance)) { "Already in the pool!" }
        // When the pool is full, the instance is not stored and false is returned.
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0..<size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }
}
