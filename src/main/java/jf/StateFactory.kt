package jf

/**
 * Lazily created view-model state: the value is built by its initializer on first read, once,
 * thread-safely.
 */
object StateFactory {

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> lazyState(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
