/*
 * Keeps the base bar's max fixed at ProgressAnimation.MAX_SCALE, so every progress change can be
 * animated in fine steps. The max and progress fields hold the caller's own units, while the base
 * bar holds scaled values. setProgress scales the new value and animates the base bar from its
 * current value to the target. setMax recomputes the scale and animates again to the stored
 * progress.
 */
package com.daltarix.android.library.widget.progress;

import progressbar.ArcProgressBarBase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

public final class AnimatedArcProgressBar extends ArcProgressBarBase {
  public final ProgressAnimation.ProgressListener progressListener;

  public int max;
  public int progress;
  public float scale;

  public AnimatedArcProgressBar(Context context, AttributeSet attr) {
    super(context, attr, 0);

    // Animation frames go straight to the underlying bar, bypassing the scaling in setProgress
    progressListener = animatedProgress -> super.setProgress(animatedProgress);

    max = super.getMax();
    progress = super.getProgress();
    // This is the ratio from caller units to base units: a max of 100 gives 10000 / 100 = 100.
    scale = (float) ProgressAnimation.MAX_SCALE / max;

    super.setMax(ProgressAnimation.MAX_SCALE);
    super.setProgress((int) (progress * scale));
  }

  @Override public synchronized int getMax() {
    return max;
  }

  @Override public synchronized int getProgress() {
    return progress;
  }

  @Override public synchronized void setMax(int max) {
    this.max = max;
    scale = (float) ProgressAnimation.MAX_SCALE / max;

    setProgress(progress);
  }

  @Override public synchronized void setProgress(int progress) {
    // The base constructor runs before progressListener is assigned, so a setProgress call made
    // from it arrives here and goes unscaled to the base bar.
    if (progressListener == null) {
      super.setProgress(progress);
      return;
    }
    this.progress = progress;

    progress = (int) (progress * scale);
    // Any value at or above max goes to the full scale, so max 200 with progress 250 animates to
    // 10000 rather than 12500.
    if (this.progress >= this.max) {
      progress = ProgressAnimation.MAX_SCALE;
    }

    // The animation starts from the base bar's current scaled value, so a call made during a
    // running animation continues from wherever the bar is now.
    Animation progressAnimation = new ProgressAnimation(progressListener, AnimatedArcProgressBar.super.getProgress(), progress);
    progressAnimation.setDuration(ProgressAnimation.DEFAULT_DURATION);
    progressAnimation.setInterpolator(ProgressAnimation.interpolator);
    startAnimation(progressAnimation);
  }
}
