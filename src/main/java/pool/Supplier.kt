/*
 * Single-method factory that returns a value on each call.
 */
package pool

fun interface Supplier<T> {
    fun get(): T
}
