/*
 * A TabLayout that restyles each tab's text as it is selected and deselected, and can post an
 * AutoTabModeTask. The constructor reads the mode flag and two text appearances, builds a TabStyle
 * from each, and registers a listener that applies their size and typeface to the tab's text view.
 * refreshAutoMode posts or cancels the task to match autoTabMode. ViewPager setup is routed
 * through linkViewPager, which also adds a TabPageChangeListener.
 */
package com.daltarix.android.library.widget.tablayout;

import styleable.ChartStyleables;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;
import tabmode.AutoTabModeTask;
import tabmode.TabPageChangeListener;
import textstyle.TextAppearanceAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public final class AutoModeTabLayout extends TabLayout {
  public boolean autoTabMode = false;

  public TabStyle unselectedStyle = null;
  public TabStyle selectedStyle = null;

  public AutoTabModeTask autoModeRunnable;

  public AutoModeTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
      @Override public final void onTabSelected(Tab tab) {
        if (selectedStyle == null) {
          return;
        }
        int index = tab.getPosition();

        // Assumes child 0 is the tab strip, the tab's view sits at its position, and that view's
        // child 1 is an AppCompatTextView. Any other layout fails the casts.
        ViewGroup view = (ViewGroup) getChildAt(0);
        LinearLayout tabParent = (LinearLayout) view.getChildAt(index);
        AppCompatTextView tabTextView = (AppCompatTextView) tabParent.getChildAt(1);

        if (tabTextView != null) {
          if (selectedStyle.typeface != null) {
            tabTextView.setTypeface(selectedStyle.typeface);
          }
          // The size is in pixels because createTabStyle read it with getDimensionPixelSize.
          tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedStyle.textSize);
        }
      }

      @Override public final void onTabUnselected(Tab tab) {
        // Both styles are assigned together in the constructor, so this check also covers
        // unselectedStyle.
        if (selectedStyle == null) {
          return;
        }
        int index = tab.getPosition();

        ViewGroup view = (ViewGroup) getChildAt(0);
        LinearLayout tabParent = (LinearLayout) view.getChildAt(index);
        AppCompatTextView tabTextView = (AppCompatTextView) tabParent.getChildAt(1);

        if (tabTextView != null) {
          if (unselectedStyle.typeface != null) {
            tabTextView.setTypeface(unselectedStyle.typeface);
          }
          tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedStyle.textSize);
        }
      }

      @Override public final void onTabReselected(Tab tab) {
      }
    };

    DataSetObserver dataSetObserver = new DataSetObserver() {
      @Override public final void onChanged() {
        refreshAutoMode();
      }
    };

    TypedArray a = context.obtainStyledAttributes(attrs, ChartStyleables.AUTO_MODE_TAB_LAYOUT);

    autoTabMode = a.getBoolean(0, false);
    // Index 24 is the unselected appearance, with a fixed style resource as its default. Index 1
    // is the selected appearance, where 0 means none.
    int unselectedStyleId = a.getResourceId(24, 2132083269);
    int selectedStyleId = a.getResourceId(1, 0);

    a.recycle();

    // Styling is on only when a selected appearance was given, and in that case both styles are
    // built.
    if (selectedStyleId != 0) {
      unselectedStyle = createTabStyle(context, unselectedStyleId);
      selectedStyle = createTabStyle(context, selectedStyleId);
    }

    addOnTabSelectedListener(onTabSelectedListener);

    // Posts the task right away if the attribute turned auto mode on.
    refreshAutoMode();
  }

  /**
   * Reads index 0 of the appearance as a pixel text size (0 if absent) and index 12 as a font
   * resource.
   */
  public static TabStyle createTabStyle(Context context, int textAppearance) {
    TabStyle tabStyle = new TabStyle();
    TypedArray ta = context.obtainStyledAttributes(textAppearance, TextAppearanceAttrs.TEXT_APPEARANCE);
    tabStyle.textSize = ta.getDimensionPixelSize(0, 0);
    if (ta.hasValue(12)) {
      int fontFamily = ta.getResourceId(12, -1);
      // Without a font the typeface stays null, and the listener then leaves the tab's current
      // typeface unchanged.
      if (fontFamily != -1) {
        tabStyle.typeface = ResourcesCompat.getFont(context, fontFamily);
      }
    }
    ta.recycle();
    return tabStyle;
  }

  /** Links the tabs to [viewPager] and keeps the selection in step with its pages. */
  public final void linkViewPager(ViewPager viewPager) {
    // Calls the base method directly, because the overriding setupWithViewPager routes here and
    // would otherwise recurse. With a null pager, the base unlinks and no listener is added.
    super.setupWithViewPager(viewPager);
    if (viewPager == null) {
      return;
    }

    // Each call adds another listener to the pager.
    TabPageChangeListener listener = new TabPageChangeListener(this);
    viewPager.addOnPageChangeListener(listener);

    viewPager.getAdapter();
  }

  public static final class TabStyle {
    public int textSize;
    public Typeface typeface;
  }

  /**
   * A null field means no task is queued, so the task is posted at most once while the mode stays
   * on. Turning the mode off removes any pending post and clears the field.
   */
  public final void refreshAutoMode() {
    if (autoTabMode) {
      if (autoModeRunnable == null) {
        post(autoModeRunnable = new AutoTabModeTask(this, 0));
      }
    } else {
      if (autoModeRunnable != null) {
        removeCallbacks(autoModeRunnable);
        autoModeRunnable = null;
      }
    }
  }

  public void setAutoTabModeEnabled(boolean overflowEnabled) {
    // Setting the current value again does nothing, which avoids a repost or cancel.
    if (autoTabMode == overflowEnabled) {
      return;
    }
    autoTabMode = overflowEnabled;
    refreshAutoMode();
  }

  @Override public void setupWithViewPager(@Nullable ViewPager viewPager) {
    linkViewPager(viewPager);
  }
}
