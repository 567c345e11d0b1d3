package listeners

import pool.Consumer

/**
 * An interface that holds an onTrimMemory listener.
 */
interface TrimMemoryListenerOwner {

    /**
     * Adds a listener that is called when onTrimMemory is called.
     */
    fun addOnTrimMemoryListener(listener: Consumer<Int>)

    /**
     * Removes a listener that is called when onTrimMemory is called.
     */
    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}
