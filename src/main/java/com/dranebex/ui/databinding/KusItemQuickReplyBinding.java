/*
 * Inflates kus_item_quick_reply and binds its LinearLayout root to a Material ChipGroup and a
 * RecyclerView named rv_actions. Both inflate overloads end in bind, which looks up chip_group and
 * then rv_actions. It throws a NullPointerException naming the first of these that is missing.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.dranebex.ui.R;

public final class KusItemQuickReplyBinding implements ViewBinding {
    public final ChipGroup chipGroup;
    private final LinearLayout rootView;
    public final RecyclerView rvActions;

    private KusItemQuickReplyBinding(LinearLayout linearLayout, ChipGroup chipGroup2, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.chipGroup = chipGroup2;
        this.rvActions = recyclerView;
    }

    /**
     * Returns the same object as getRoot but typed as LinearLayout, so callers avoid a cast.
     */
    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached.
     */
    public static KusItemQuickReplyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static KusItemQuickReplyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.kus_item_quick_reply, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * findChildViewById searches only the descendants of view, so the root itself is never
     * matched. A root that is not a LinearLayout fails at the cast below.
     */
    public static KusItemQuickReplyBinding bind(View view) {
        int i = R.id.chip_group;
        ChipGroup chipGroup2 = (ChipGroup) ViewBindings.findChildViewById(view, i);
        if (chipGroup2 != null) {
            i = R.id.rv_actions;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                return new KusItemQuickReplyBinding((LinearLayout) view, chipGroup2, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public View getRoot() {
        return this.rootView;
    }
}
