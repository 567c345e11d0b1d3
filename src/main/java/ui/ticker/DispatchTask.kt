/*
 * Runs one of four unrelated jobs, chosen by an integer kind, casting target and payload to the
 * types that kind expects. TextTicker posts kind 0 to swap its text while resizing the container.
 * The other kinds forward an image event, finish a capture pipeline with an error, or record a
 * memory reading. Passing the wrong type for a kind throws ClassCastException.
 */
package ui.ticker

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.utils.Threads as CameraThreads
import capture.ImageCaptureRequest
import dagger.hilt.internal.Preconditions
import events.ImageEvents
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import metrics.MemoryMonitor
import runnables.CaptureRunnable
import samples.ImageSample

/**
 * All three values are fixed at construction, so a posted task uses the text as it was when the
 * task was posted.
 */
public class DispatchTask(val kind: Int, val target: Any, val payload: Any) :
  Runnable {

  /**
   * 0 → TextTicker
   * 1 → ImageEvents.Listener
   * 2 → ImageCaptureRequest
   * else → MemoryMonitor
   */
  public override fun run() {
    when (kind) {
      0 -> {
        (target as TextTicker)
        val width = target.textContainer.width
        val currentTextView = target.textSwitcher.currentView
        currentTextView as TextView
        val currentText = currentTextView.text.toString()
        // Nothing happens before the container has been laid out (width 0), or when the shown text
        // already equals the new one.
        if (width == 0 || currentText == payload as String) return
        // The ticker may have been stopped between posting and running, for example when onStop
        // cleared tickerRunning.
        if (!target.tickerRunning) return

        // Both widths add the current view's horizontal padding, so their difference reflects only
        // the change in text.
        val firstWidth = currentTextView.paint.measureText(currentText) +
          currentTextView.paddingLeft + currentTextView.paddingRight
        val secondWidth = currentTextView.paint.measureText(payload) +
          currentTextView.paddingLeft + currentTextView.paddingRight
        val targetWidthDiff = abs(firstWidth - secondWidth).toInt()
        // The direction is chosen by character count, not by measured width. Example: the
        // container is 200, the current text measures 120 and the new text 80 with fewer
        // characters, so the diff is 40 and the target is 160. If the new text has more
        // characters, the target is 240 and switchWidth is 240 - 20 = 220.
        val targetWidth = when {
          currentText.length > payload.length -> (width - targetWidthDiff)
          currentText.length == payload.length -> width
          else -> width + targetWidthDiff
        }
        // width at which a longer text gets swapped in while the container grows
        val switchWidth = if (currentText.length == payload.length) 0 else targetWidth - targetWidthDiff / 2
        val anim = ValueAnimator.ofInt(
          width,
          targetWidth.toInt()
        )
        // The flag is shared so the update listener sets the longer text only once, even though it
        // fires on every frame past switchWidth.
        val ref = Ref.BooleanRef().also { it.element = false }
        with(anim) {
          duration = 300
          addUpdateListener(TextUpdateListener(target, switchWidth, ref, currentText, payload))
          // Shorter or equal-length text is set as soon as the animation starts. Longer text waits
          // for TextUpdateListener to reach switchWidth.
          if (currentText.length >= payload.length) addListener(TextSetListener(target, payload))
        }

        target.swapAnimation = anim
        target.reset.run()
        target.swapAnimation?.start()
      }

      1 -> {
        (target as ImageEvents.Listener).onEvent(payload as ImageEvents.Event)
      }

      2 -> {
        (target as ImageCaptureRequest).pipeline.also { pipeline ->
          CameraThreads.checkMainThread()
          // Only a pipeline that is not yet finalized is finished, and the state check fails if
          // the pending future is not done.
          if (!pipeline.finalized) {
            Preconditions.checkState(
              pipeline.pending.future.isDone,
              "onImageCaptured() must be called before onFinalResult()"
            )
            pipeline.finish()
            CameraThreads.checkMainThread()
            val resultDispatcher = pipeline.resultDispatcher
            // The exception is handed to the result dispatcher's own executor as a kind-3
            // CaptureRunnable instead of being handled here.
            resultDispatcher.executor().execute(
              CaptureRunnable(3, resultDispatcher, payload as ImageCaptureException)
            )
          }
        }
      }

      else -> {
        payload as ImageSample

        val reading = (target as MemoryMonitor).readingFor(payload)
        // Samples with no reading add nothing.
        if (reading != null) target.readings.add(reading)
      }
    }
  }
}
