package events

class Event2<out T : Any>(private val content: T) {
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content only on the first call; every later call returns null.
     */
    fun getContentIfNotHandled() =
        if (hasBeenHandled) null
        else {
            hasBeenHandled = true
            content
        }
}
