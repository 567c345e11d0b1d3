package events

/**
 * One-shot value for LiveData: observers take the content once through contentIfNotHandled, while
 * peekContent and content read it without consuming it.
 */
open class Event<out T>(val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The content on the first read, null on every later one.
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /**
     * The content, whether or not it has been handled.
     */
    fun peekContent(): T = content
}
