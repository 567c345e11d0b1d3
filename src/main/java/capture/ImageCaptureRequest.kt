package capture

import androidx.camera.core.ImageCaptureException
import java.util.concurrent.Executor
import java.util.concurrent.Future

/**
 * One still-capture request and the pipeline that finishes it (DispatchTask kind 2 reports a
 * capture failure through it).
 */
class ImageCaptureRequest(val pipeline: Pipeline) {

    /** Tracks the request until its final result; a finalized pipeline drops later errors. */
    class Pipeline(val pending: Pending, val resultDispatcher: ResultDispatcher) {
        var finalized = false

        fun finish() {
            finalized = true
        }
    }

    /** The captured image still to come; its future is done once the image arrived. */
    class Pending(val future: Future<*>)

    /** Delivers the request's outcome to its caller on the caller's executor. */
    class ResultDispatcher(private val executor: Executor, val onError: (ImageCaptureException) -> Unit) {
        fun executor(): Executor = executor
    }
}
