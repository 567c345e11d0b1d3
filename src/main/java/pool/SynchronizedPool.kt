/*
 * `SimplePool` with acquire and release serialized on one private lock. This makes the duplicate
 * check and the insert in `release` atomic across threads.
 */
package pool

class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    private val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
