package ai.amani.base.camera

import ai.amani.base.camera.CameraFrameProcessor.ImageAnalysisStrategy.BITMAP_FROM_PREVIEW
import ai.amani.base.camera.CameraFrameProcessor.ImageAnalysisStrategy.IMAGE_ANALYSIS
import android.graphics.Bitmap
import android.util.Log
import androidx.camera.core.Camera
import androidx.camera.core.CameraState
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * It can be used to process the camera frames coming from [PreviewView].
 *
 * @param viewLifecycleOwner It is used to observe camera state to start processing frames when camera is opened.
 * @param camera It is used to observe camera state to start processing frames when camera is opened.
 * @param previewView It serves as a frame source when processing in [ImageAnalysisStrategy.BITMAP_FROM_PREVIEW] mode.
 * @param imageAnalysisStrategy It determines where the frames can be started to being processed.
 * @param imageAnalyzer It is used as a frame source when processing in [ImageAnalysisStrategy.IMAGE_ANALYSIS] mode.
 * @param cameraFrame It is used as a callback to process frames.
 */
class CameraFrameProcessor(
    viewLifecycleOwner: LifecycleOwner,
    camera: Camera,
    private val previewView: PreviewView,
    imageAnalysisStrategy: ImageAnalysisStrategy = BITMAP_FROM_PREVIEW,
    imageAnalyzer: ImageAnalyzer? = null,
    private val cameraFrame: (Bitmap) -> Unit
) {
    /**
     * SupervisorJob keeps the scope usable after a child job fails, so a later OPEN can still
     * launch a loop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null

    init {
        when (imageAnalysisStrategy) {
            BITMAP_FROM_PREVIEW -> {
                camera.cameraInfo.cameraState.observe(
                    viewLifecycleOwner,
                    FrameObserver { cameraState ->
                        Log.d(TAG, "Camera state is ${cameraState.type.name}")
                        when (cameraState.type) {
                            CameraState.Type.OPEN -> {
                                // Repeated OPEN states must not start a second polling loop. A new
                                // loop starts only when none exists or the previous one has ended.
                                if (job == null || job?.isActive == false) {
                                    job = scope.launch {
                                        while (isActive) {
                                            // Polls the preview every 40 ms, about 25 frames per
                                            // second. Ticks where previewView.bitmap is null are
                                            // skipped. The loop runs on Main because
                                            // PreviewView.getBitmap must be called on the UI
                                            // thread.
                                            delay(40L); previewView.bitmap?.let(
                                            cameraFrame
                                        )
                                        }
                                    }
                                } else {
                                    Log.d(
                                        TAG,
                                        "Camera processor job is still running, no need to launch it again"
                                    )
                                }
                            }
                            CameraState.Type.CLOSED -> {
                                // After cancellation the job is inactive, so the next OPEN starts
                                // a fresh loop.
                                job?.cancel()
                            }
                            else -> Unit
                        }
                    }
                )
            }
            IMAGE_ANALYSIS -> {
                // In this mode no camera state is observed. If imageAnalyzer is null, no frames
                // are delivered.
                imageAnalyzer?.register(cameraFrame)
            }
        }
    }

    /**
     * This cancels only the preview polling loop. The state observer stays attached until the
     * lifecycle owner is destroyed.
     */
    fun unRegister() {
        job?.cancel(CancellationException("Camera frame processor is unregistering"))
    }

    private class FrameObserver(private val function: (CameraState) -> Unit) : Observer<CameraState>,
        FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(t: CameraState) {
            function(t)
        }

        /**
         * Equality follows the wrapped function, so two observers wrapping the same lambda compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
    }

    companion object {
        const val TAG = "CameraFrameProcessor"
    }

    enum class ImageAnalysisStrategy {
        BITMAP_FROM_PREVIEW,
        IMAGE_ANALYSIS
    }
}
