/*
 * Holds the views of a row layout for plain view binding, with no observation or dirty tracking.
 * The fields are direct references for callers, and getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import toolbar.IncludedToolbarBinding;
import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageProfileView;
    public final IncludedToolbarBinding headerLay;
    public final TextView titleTextView;
    public final TextView descriptionTextView;
    public final ImageView imageView;

    /**
     * Parameter order differs from field order: titleTextView2 is stored in descriptionTextView
     * and toolBar in headerLay, so callers must pass arguments in constructor order.
     */
    public ItemRowBinding(ConstraintLayout rootView,
            ImageView imageProfileView, TextView titleTextView,
            ImageView imageView, IncludedToolbarBinding toolBar, TextView titleTextView2) {
        this.rootView = rootView;
        this.imageProfileView = imageProfileView;
        this.titleTextView = titleTextView;
        this.descriptionTextView = titleTextView2;
        this.imageView = imageView;
        this.headerLay = toolBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
