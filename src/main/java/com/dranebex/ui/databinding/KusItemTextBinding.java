/*
 * Inflates kus_item_text and binds its FrameLayout root and a child TextView. The endMargin field
 * is set to the root FrameLayout itself, so the only child lookup needed is the one for textView.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranebex.ui.R;

public final class KusItemTextBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, because bind passes the root for both constructor
     * arguments.
     */
    public final FrameLayout endMargin;
    private final FrameLayout rootView;
    public final TextView textView;

    private KusItemTextBinding(FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView2) {
        this.rootView = frameLayout;
        this.endMargin = frameLayout2;
        this.textView = textView2;
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    public static KusItemTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static KusItemTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.kus_item_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static KusItemTextBinding bind(View view) {
        // The cast happens before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when the text view exists.
        FrameLayout frameLayout = (FrameLayout) view;
        int i = R.id.textView;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView2 != null) {
            return new KusItemTextBinding(frameLayout, frameLayout, textView2);
        }
        // Reached only when textView is absent, so the message always names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public View getRoot() {
        return this.rootView;
    }
}
