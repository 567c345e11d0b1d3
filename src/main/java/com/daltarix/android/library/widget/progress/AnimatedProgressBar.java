/*
 * A ProgressBar that shows every progress change as an animation, keeping its base max fixed at
 * ProgressAnimation.MAX_SCALE. Callers set and read max and progress in their own units through
 * these overrides, and the base bar only ever sees scaled values. setProgress converts to base
 * units, clamps at the full scale and starts a ProgressAnimation whose frames are written through
 * progressListener.
 */
package com.daltarix.android.library.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ProgressBar;

public final class AnimatedProgressBar extends ProgressBar {
  /**
   * Listener for animation
   */
  public final ProgressAnimation.ProgressListener progressListener;

  public int max;
  public int progress;
  /**
   * Converts caller units to base units, for example 10000 / 100 = 100 when max is 100.
   */
  public float scale;

  public AnimatedProgressBar(Context context, AttributeSet attr) {
    super(context, attr, 0);

    // Animation frames go straight to the underlying bar, bypassing the scaling in setProgress
    progressListener = animatedProgress -> super.setProgress(animatedProgress);

    max = super.getMax();
    progress = super.getProgress();
    scale = (float) ProgressAnimation.MAX_SCALE / max;

    // Done after reading the base max and progress above.
    super.setMax(ProgressAnimation.MAX_SCALE);
    super.setProgress((int) (progress * scale));
  }

  @Override public synchronized int getMax() {
    return this.max;
  }

  @Override public synchronized int getProgress() {
    return progress;
  }

  /**
   * The stored progress is kept and animated again, so the filled fraction follows the new max.
   * With progress 50, changing max from 100 to 200 animates from 5000 to 2500.
   */
  @Override public synchronized void setMax(int max) {
    this.max = max;
    this.scale = (float) ProgressAnimation.MAX_SCALE / max;

    setProgress(this.progress);
  }

  @Override public synchronized void setProgress(int progress) {
    // During the base constructor this field is still null, so early calls skip the scaling and
    // the animation.
    if (progressListener == null) {
      super.setProgress(progress);
      return;
    }
    this.progress = progress;

    // With max 100 and progress 37, the target becomes 37 * 100 = 3700 in base units.
    progress = (int) (progress * scale);
    if (this.progress >= this.max) {
      progress = ProgressAnimation.MAX_SCALE;
    }

    Animation progressAnimation = new ProgressAnimation(progressListener, AnimatedProgressBar.super.getProgress(), progress);
    progressAnimation.setDuration(ProgressAnimation.DEFAULT_DURATION);
    progressAnimation.setInterpolator(ProgressAnimation.interpolator);
    startAnimation(progressAnimation);
  }
}
