package app.sync

/**
 * Guards work that must run as one unit (one critical section).
 */
interface TransactionGuard {

    /**
     * The work run under the guard; its result is handed back to the caller.
     */
    fun interface Block<T> {
        fun execute(): T
    }
}
