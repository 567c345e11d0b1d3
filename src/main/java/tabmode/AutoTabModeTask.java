package tabmode;

import com.google.android.material.tabs.TabLayout;

import android.view.View;
import android.view.ViewGroup;

/**
 * Picks the tab mode of an auto-mode tab layout once it is laid out: fixed while all tabs fit its
 * width, scrollable when they overflow. Posted by AutoModeTabLayout.refreshAutoMode.
 */
public final class AutoTabModeTask implements Runnable {
  public final TabLayout tabLayout;
  /** Which task this is; 0 is the only kind AutoModeTabLayout posts. */
  public final int kind;

  public AutoTabModeTask(TabLayout tabLayout, int kind) {
    this.tabLayout = tabLayout;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (tabLayout.getChildCount() == 0) {
      return;
    }
    // The first child holds one view per tab; their natural widths add up to the needed width.
    ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
    int needed = 0;
    for (int i = 0; i < strip.getChildCount(); i++) {
      View tab = strip.getChildAt(i);
      tab.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
      needed += tab.getMeasuredWidth();
    }
    int available = tabLayout.getWidth() - tabLayout.getPaddingLeft() - tabLayout.getPaddingRight();
    int mode = needed > available ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED;
    if (tabLayout.getTabMode() != mode) {
      tabLayout.setTabMode(mode);
    }
  }
}
