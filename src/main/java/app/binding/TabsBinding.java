/*
 * Abstract binding holding a tab strip, a fragment container and a HomeTabsViewModel variable; it
 * passes 0 to super, so it observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

import app.home.viewmodel.HomeTabsViewModel;

public abstract class TabsBinding extends androidx.databinding.ViewDataBinding {
    public final FragmentContainerView container;
    public final TabLayout tabs;
    public HomeTabsViewModel viewModel;

    public TabsBinding(Object obj, View view, FragmentContainerView fragmentContainerView, TabLayout tabLayout) {
        super(obj, view, 0);
        this.container = fragmentContainerView;
        this.tabs = tabLayout;
    }
}
