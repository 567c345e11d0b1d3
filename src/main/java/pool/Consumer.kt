/*
 * Single-method callback that takes a value and returns nothing.
 */
package pool

fun interface Consumer<T> {
    fun accept(value: T)
}
