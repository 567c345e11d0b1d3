/*
 * A NestedScrollView that ignores touch while locked. Both touch hooks then return false without
 * reaching the base handlers, so the view neither scrolls nor takes gestures away from its
 * children. The starting state comes from the first styled attribute, defaulting to unlocked, and
 * setLocked changes it from the next event on.
 */
package com.daltarix.android.library.widget.scrollview;

import styleable.ChartStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public final class LockedNestedScrollView extends NestedScrollView {

  public boolean locked = false;

  public LockedNestedScrollView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    TypedArray a = getContext().obtainStyledAttributes(attrs, ChartStyleables.LOCKED_NESTED_SCROLL_VIEW, 0, 0);
    try {
      locked = a.getBoolean(0, false);
    } finally {
      a.recycle();
    }
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    return !locked && super.onInterceptTouchEvent(ev);
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    return !locked && super.onTouchEvent(ev);
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }
}
