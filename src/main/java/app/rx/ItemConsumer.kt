package app.rx

/**
 * Takes the items handed to it one at a time.
 */
fun interface ItemConsumer {
    fun accept(item: Any?)
}
