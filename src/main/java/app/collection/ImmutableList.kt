package app.collection

/**
 * A wrapper signalling that a list should not be modified.
 *
 * This class does not make a [List] truly immutable – it only signals
 * that the wrapped list should not be modified after being passed into this wrapper.
 *
 * @param T The type of elements in the list.
 * @property items The list wrapped in this container.
 */
data class ImmutableList<out T>(val items: List<T>)
