package tabmode;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the selected tab of a tab layout in step with the pages of its view pager.
 */
public final class TabPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

  public TabPageChangeListener(TabLayout tabLayout) {
    super(tabLayout);
  }
}
