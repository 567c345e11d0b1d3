package app.socket3

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Completion handler for socket flows.
 * Logs the completion of the socket flow.
 */
suspend fun FlowCollector<*>.invoke(cause: Throwable?) {
    // The nullable cause is passed to the log unchanged.
    LogInstrumentation.d("SocketProvider", "Complete", cause)
}
