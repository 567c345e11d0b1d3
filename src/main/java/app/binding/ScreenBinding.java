/*
 * Abstract binding base for a screen whose generated subclass supplies all the views; it observes
 * no fields and stores each view it is given in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import zenralix.ZenraLixViewModel;

/**
 * Base binding holding a ZenraLixViewModel, with no observed fields. The constructor does not set
 * viewModel.
 */
public abstract class ScreenBinding extends ViewDataBinding {
    public final AppCompatImageView backIcon;
    public final AppCompatImageView closeIcon;
    public final RecyclerView recyclerView;
    public final AppCompatEditText searchInput;
    public final AppCompatRatingBar ratingBar;
    public final AppCompatButton submitButton;
    public final LinearLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    public final NestedScrollView  scrollView;
    public final ConstraintLayout rootLayout;
    public ZenraLixViewModel viewModel;

    /**
     * Views arrive by position and each is assigned to a field. Parameter and field names differ
     * in places, for example searchView becomes searchInput, so callers must pass arguments in
     * this exact order rather than by matching names.
     */
    public ScreenBinding(Object obj, View view, AppCompatImageView backIcon, AppCompatTextView titleText, ConstraintLayout rootLayout, AppCompatEditText searchView, RecyclerView recyclerView, AppCompatImageView closeIcon,
                         NestedScrollView scroll, LinearLayout footerLayout, AppCompatTextView callCenterText, AppCompatButton submitButton, AppCompatRatingBar ratingBar, ConstraintLayout headerLayout, ConstraintLayout contentLayout, AppCompatTextView priceText) {
        // Zero observed fields are declared, so this base class never receives field-change
        // callbacks.
        super(obj, view, 0);
        this.backIcon = backIcon;
        this.titleText =titleText;
        this.rootLayout = rootLayout;
        this.searchInput = searchView;
        this.recyclerView = recyclerView;
        this.closeIcon = closeIcon;
        this.scrollView = scroll;
        this.footerLayout = footerLayout;
        // The view passed as callCenterText is exposed as subtitleText.
        this.subtitleText = callCenterText;
        this.submitButton = submitButton;
        this.ratingBar = ratingBar;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
    }
}
