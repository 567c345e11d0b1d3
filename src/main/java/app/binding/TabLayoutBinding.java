/*
 * Abstract base holding a layout's AutoModeTabLayout and a settable PastCallsViewModel, with one
 * observable slot reserved.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.tablayout.AutoModeTabLayout;

import app.loyalty.pastcalls.PastCallsViewModel;

public abstract class TabLayoutBinding extends ViewDataBinding {
    public final AutoModeTabLayout tabLayout;

    public PastCallsViewModel viewModel;

    public TabLayoutBinding(final Object o, final View view, final AutoModeTabLayout tabLayout) {
        super(o, view, 1);
        this.tabLayout = tabLayout;
    }
}
