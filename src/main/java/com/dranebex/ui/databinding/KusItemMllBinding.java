/*
 * Inflates the kus_item_mll layout and holds typed references to its root LinearLayout, its
 * right_icon image and its title text. Callers either call inflate, which inflates the view
 * detached and then runs bind, or call bind directly on a view that is already inflated. Either
 * way, bind fails fast if either child is absent.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranebex.ui.R;

public final class KusItemMllBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView rightIcon;
    public final TextView title;

    private KusItemMllBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, TextView textView) {
        this.rootView = linearLayout;
        this.rightIcon = appCompatImageView;
        this.title = textView;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static KusItemMllBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static KusItemMllBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation always passes attachToRoot false, so the parent only supplies layout params.
        // Attaching happens separately below, which is why z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.kus_item_mll, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static KusItemMllBinding bind(View view) {
        int i = R.id.right_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new KusItemMllBinding((LinearLayout) view, appCompatImageView, textView);
            }
        }
        // i holds the id of the lookup that failed, so when right_icon is present but title is
        // missing, the message reports the title's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public View getRoot() {
        return this.rootView;
    }
}
