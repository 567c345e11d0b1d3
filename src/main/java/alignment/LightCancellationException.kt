/*
 * A CancellationException that records no stack frames, because fillInStackTrace leaves the trace
 * empty.
 */
package alignment

import java.util.concurrent.CancellationException

class LightCancellationException(
    message: String
) : CancellationException(message) {

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray<StackTraceElement>()
        return this
    }
}
