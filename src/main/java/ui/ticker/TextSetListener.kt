/*
 * Sets the new text on the switcher as soon as the shrinking width animation starts; its other
 * callbacks do nothing.
 */
package ui.ticker

import android.animation.Animator

public class TextSetListener(val ticker: TextTicker, val payload: String) :
  Animator.AnimatorListener {
  public override fun onAnimationStart(p0: Animator) {
    ticker.textSwitcher.setText(payload)
  }

  public override fun onAnimationEnd(p0: Animator) {
  }

  public override fun onAnimationCancel(p0: Animator) {
  }

  public override fun onAnimationRepeat(p0: Animator) {
  }
}
