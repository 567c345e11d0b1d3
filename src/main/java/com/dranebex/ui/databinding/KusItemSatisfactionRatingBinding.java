/*
 * Inflates kus_item_satisfaction_rating and binds its LinearLayout root to five image views,
 * ivRating1 through ivRating5. bind checks the five ids in ascending order, starting with
 * iv_rating_1, and builds the binding only when every one is found. Otherwise it throws, naming
 * the first id that was missing. inflate always goes through bind after inflating, so a binding
 * returned by either path has all five fields non-null.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranebex.ui.R;

public final class KusItemSatisfactionRatingBinding implements ViewBinding {
    public final ImageView ivRating1;
    public final ImageView ivRating2;
    public final ImageView ivRating3;
    public final ImageView ivRating4;
    public final ImageView ivRating5;
    private final LinearLayout rootView;

    /**
     * The arguments map in order, imageView to ivRating1 through imageView5 to ivRating5. Because
     * all five share one type, reordering the arguments would swap ratings without any compile
     * error.
     */
    private KusItemSatisfactionRatingBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        this.rootView = linearLayout;
        this.ivRating1 = imageView;
        this.ivRating2 = imageView2;
        this.ivRating3 = imageView3;
        this.ivRating4 = imageView4;
        this.ivRating5 = imageView5;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static KusItemSatisfactionRatingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * viewGroup supplies layout params during inflation and is dereferenced only when z is true,
     * so null is accepted when z is false.
     */
    public static KusItemSatisfactionRatingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.kus_item_satisfaction_rating, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static KusItemSatisfactionRatingBinding bind(View view) {
        int i = R.id.iv_rating_1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iv_rating_2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.iv_rating_3;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.iv_rating_4;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView4 != null) {
                        i = R.id.iv_rating_5;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView5 != null) {
                            return new KusItemSatisfactionRatingBinding((LinearLayout) view, imageView, imageView2, imageView3, imageView4, imageView5);
                        }
                    }
                }
            }
        }
        // Example: if iv_rating_1 to iv_rating_3 exist but iv_rating_4 does not, i was last set to
        // R.id.iv_rating_4 and the message names it. In that case iv_rating_5 is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public View getRoot() {
        return this.rootView;
    }
}
