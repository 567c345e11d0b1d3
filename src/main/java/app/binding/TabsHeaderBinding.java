/*
 * Abstract data binding for a header that holds a tab layout and a title text view, with a
 * nullable revenue view model field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.tablayout.AutoModeTabLayout;

import app.screen.RevenueViewModel;

public abstract class TabsHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AutoModeTabLayout tabLayout;

    @NonNull
    public final TextView titleView;

    @Nullable
    public RevenueViewModel viewModel;

    public TabsHeaderBinding(Object obj, View root, AutoModeTabLayout autoModeTabLayout, TextView titleView) {
        // The base ViewDataBinding tracks one observable local field for this layout.
        super(obj, root, 1);
        this.tabLayout = autoModeTabLayout;
        this.titleView = titleView;
    }

}
