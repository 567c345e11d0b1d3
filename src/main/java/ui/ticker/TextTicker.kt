/*
 * A repeating 300 ms animator over a single value acts only as a clock. Each repeat posts a
 * DispatchTask to the container, alternating between the second and the first text, and that task
 * runs its own width animation. tickerRunning, the clock animator and switcherCounter are shared
 * with DispatchTask and the listeners. Resume restarts the clock and stop cancels it.
 */
package ui.ticker

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextSwitcher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import mirinia.BottomSheetRunnable

/**
 * Alternates [textSwitcher] between two texts and animates the width of [textContainer] to fit each one.
 */
public class TextTicker(textSwitcher: TextSwitcher, textContainer: ViewGroup) : DefaultLifecycleObserver {
  val textSwitcher: TextSwitcher = textSwitcher
  val textContainer: ViewGroup = textContainer
  var swapAnimation: ValueAnimator? = null
  /**
   * onStop removes from this handler any callbacks and messages whose token is reset.
   */
  val handler = Looper.getMainLooper().let { looper -> Handler(looper) }
  var tickerRunning = false
  var textContainerAnimation: ValueAnimator? = null
  /**
   * Grows by one on each repeat while running and is never reset; even values post the second text
   * and odd values the first.
   */
  var switcherCounter = 0
  val reset = BottomSheetRunnable(this, 1)
  /**
   * The renamed setter avoids a JVM signature clash with setTexts(Pair).
   */
  @set:JvmName("assignTexts")
  var texts: Pair<String, String> = "" to ""

  /**
   * Each call rebuilds the switcher's views from the factory. The clock animator is created only
   * when none exists, and start is called either way.
   */
  public fun setTexts(texts: Pair<String, String>) {
    this.texts = texts
    textSwitcher.apply {
      removeAllViews()
      setFactory(TextViewFactory(this@TextTicker))
    }
    if (textContainerAnimation == null) textContainerAnimation = ValueAnimator.ofInt(0).also {
      it.duration = 300
      // REVERSE with INFINITE repeats makes onAnimationRepeat fire every 300 ms until the animator
      // is cancelled.
      it.repeatMode = ValueAnimator.REVERSE
      it.repeatCount = ValueAnimator.INFINITE
      it.addListener(object : Animator.AnimatorListener {
        public override fun onAnimationStart(p0: Animator) {
          // DispatchTask returns early until this becomes true.
          tickerRunning = true
        }

        public override fun onAnimationEnd(p0: Animator) {
        }

        public override fun onAnimationCancel(p0: Animator) {
        }

        public override fun onAnimationRepeat(p0: Animator) {
        }
      })
      it.addListener(object : Animator.AnimatorListener {
        // Android also calls this after a cancel. So stopping the clock returns the container to
        // MATCH_PARENT and the switcher to WRAP_CONTENT, replacing the fixed widths set frame by
        // frame.
        public override fun onAnimationEnd(p0: Animator) {
          tickerRunning = false
          textContainerAnimation = null
          textContainer.layoutParams = textContainer.layoutParams.also { it.width = ViewGroup.LayoutParams.MATCH_PARENT }
          textSwitcher.layoutParams = textSwitcher.layoutParams.also { it.width = ViewGroup.LayoutParams.WRAP_CONTENT }
        }

        public override fun onAnimationCancel(p0: Animator) {
          tickerRunning = false
          textContainerAnimation = null
        }

        public override fun onAnimationRepeat(p0: Animator) {}

        public override fun onAnimationStart(p0: Animator) {}
      })

      it.addListener(object : Animator.AnimatorListener {
        public override fun onAnimationRepeat(p0: Animator) {
          // Repeats that arrive after tickerRunning is cleared post nothing.
          if (tickerRunning) {
            when (switcherCounter % 2) {
              0 -> {
                textContainer.post(
                  DispatchTask(0, this@TextTicker, texts.second)
                )
              }

              1 -> {
                textContainer.post(
                  DispatchTask(0, this@TextTicker, texts.first)
                )
              }
            }
            switcherCounter++
          }
        }

        public override fun onAnimationStart(p0: Animator) {
        }

        public override fun onAnimationCancel(p0: Animator) {
        }

        public override fun onAnimationEnd(p0: Animator) {
        }
      })
    }
    textContainerAnimation?.start()
  }

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
  }

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
  }

  override fun onResume(owner: LifecycleOwner) {
    // Nothing is restarted until texts differ from the empty pair.
    if (texts == "" to "") return
    // Rebuilds the switcher views and restarts the clock that onStop cancelled.
    setTexts(texts)
  }

  override fun onPause(owner: LifecycleOwner) {
  }

  override fun onStop(owner: LifecycleOwner) {
    handler.removeCallbacksAndMessages(reset)
    // Cancelling fires the listeners that clear state and restore widths. The lines below repeat
    // that clearing for the case where no animator existed.
    textContainerAnimation?.cancel()
    textContainerAnimation = null
    tickerRunning = false
  }

  override fun onDestroy(owner: LifecycleOwner) {
  }
}
