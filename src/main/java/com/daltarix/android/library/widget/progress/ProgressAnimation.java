/*
 * Moves a progress value between two points on the view animation timeline, handing each frame's
 * value to a ProgressListener as an int. Both animated bars wire that listener to their base
 * setProgress. They also apply the MAX_SCALE, duration and interpolator settings held here.
 */
package com.daltarix.android.library.widget.progress;

import ai.amani.lib_image_cropper.UtilityHelpers;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public final class ProgressAnimation extends Animation {
  /**
   * Both bars set their base max to this value.
   */
  public static final int MAX_SCALE = 10000;
  public static final int DEFAULT_DURATION = 1000; // ms
  /**
   * A single decelerate instance is shared by every animation that the bars start.
   */
  public static final DecelerateInterpolator interpolator = new DecelerateInterpolator();

  public final ProgressListener listener;
  /**
   * from and to are in base-bar units, where MAX_SCALE means full.
   */
  public final float from;
  public final float to;

  public interface ProgressListener {
    void onProgressChanged(int progress);
  }

  public ProgressAnimation(ProgressListener listener, float from, float to) {
    super();
    this.listener = listener;
    this.from = from;
    this.to = to;
  }

  @Override public final void applyTransformation(float interpolatedTime, Transformation t) {
    super.applyTransformation(interpolatedTime, t);
    // The helper's float result is truncated toward zero before it reaches the listener.
    float value = UtilityHelpers.scaleValue(to, from, interpolatedTime, from);
    listener.onProgressChanged((int) value);
  }
}
