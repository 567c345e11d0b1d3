/*
 * Applies each animated value as the container's layout width. When longer text is coming in, it
 * sets that text once the width reaches targetWidth, which DispatchTask passes as switchWidth. The
 * shared ref prevents repeated sets.
 */
package ui.ticker

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

public class TextUpdateListener(
  val ticker: TextTicker,
  val targetWidth: Int,
  val ref: Ref.BooleanRef,
  val currentText: String,
  val payload: String,
) :
  ValueAnimator.AnimatorUpdateListener {
  public override fun onAnimationUpdate(animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    ticker.textContainer.layoutParams = ticker.textContainer.layoutParams.also { it.width = value }
    if (value >= targetWidth) {
      if (!ref.element) {
        if (currentText.length < payload.length) {
          ticker.textSwitcher.setText(payload)
          ref.element = true
        }
      }
    }
  }
}
