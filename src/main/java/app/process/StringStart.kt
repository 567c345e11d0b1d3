package app.process

/**
 * Starts a message builder with two pieces, for callers that go on appending to it.
 */
object StringStart {

    @JvmStatic
    fun concat(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)
}
