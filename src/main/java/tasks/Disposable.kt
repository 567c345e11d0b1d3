package tasks

/**
 * Something holding a resource (a connection reference, a subscription) that dispose releases.
 */
fun interface Disposable {
    fun dispose()
}
