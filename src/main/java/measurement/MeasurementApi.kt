/*
 * Turns the callback-based MeasurementManager calls for status lookup and for source and trigger
 * registration into suspend functions. Each override suspends in suspendCancellableCoroutine and
 * gives the manager a ContinuationOutcomeReceiver built on that continuation, so the caller
 * resumes only when the manager reports through that receiver. The web-source, web-trigger and
 * app-source methods exist only on PlatformMeasurementApi and never reach the manager.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.bundle.ContinuationOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspending wrapper around the `MeasurementManager` APIs.
 *
 * @see PlatformMeasurementApi
 */
internal sealed class MeasurementApi {
    internal abstract suspend fun fetchApiStatus(): Int

    internal abstract suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    )

    internal abstract suspend fun registerTrigger(trigger: Uri)

    /** [MeasurementApi] implementation backed by the platform [MeasurementManager]. */
    class PlatformMeasurementApi(
        context: Context
    ) : MeasurementApi() {
        // Looked up once from the given Context when the instance is built, and shared by every
        // call below.
        private val measurementManager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        override suspend fun fetchApiStatus(): Int = suspendCancellableCoroutine { continuation ->
            val outcomeReceiver = ContinuationOutcomeReceiver(continuation)
            // The executor runs each callback directly on whatever thread the manager delivers it
            // on, with no switch to another thread or dispatcher.
            measurementManager.getMeasurementApiStatus(
                { runnable -> runnable.run() },
                outcomeReceiver
            )
        }

        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val outcomeReceiver = ContinuationOutcomeReceiver(continuation)
                measurementManager.registerSource(
                    attributionSource,
                    inputEvent,
                    { runnable -> runnable.run() },
                    outcomeReceiver
                )
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val outcomeReceiver = ContinuationOutcomeReceiver(continuation)
                measurementManager.registerTrigger(
                    trigger,
                    { runnable -> runnable.run() },
                    outcomeReceiver
                )
            }
        }

        suspend fun registerWebSource(webSourceRegistration: WebSourceRegistration) {
            // The block throws before the continuation is resumed, so the exception leaves
            // suspendCancellableCoroutine and reaches the caller; the registration argument is not
            // read.
            suspendCancellableCoroutine<Unit> {
                // Does not return normally.
                WebSourceRegistrationSupport.unavailable()
            }
        }

        suspend fun registerWebTrigger(webTriggerRegistration: WebTriggerRegistration) {
            suspendCancellableCoroutine<Unit> {
                // Does not return normally.
                WebTriggerRegistrationSupport.unavailable()
            }
        }

        suspend fun registerAppSource(appSourceRegistration: AppSourceRegistration) {
            suspendCancellableCoroutine<Unit> {
                // Does not return normally.
                AppSourceRegistrationSupport.unavailable()
            }
        }
    }
}
