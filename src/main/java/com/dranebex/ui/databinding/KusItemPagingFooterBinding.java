/*
 * Inflates kus_item_paging_footer and binds its LinearLayout root to an error message text, a
 * progress bar and a retry button. inflate inflates the view detached, optionally adds it to the
 * parent, then always calls bind. bind requires all three children and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranebex.ui.R;

public final class KusItemPagingFooterBinding implements ViewBinding {
    public final TextView errorMsg;
    public final ProgressBar progressBar;
    public final Button retryButton;
    private final LinearLayout rootView;

    private KusItemPagingFooterBinding(LinearLayout linearLayout, TextView textView, ProgressBar progressBar2, Button button) {
        this.rootView = linearLayout;
        this.errorMsg = textView;
        this.progressBar = progressBar2;
        this.retryButton = button;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static KusItemPagingFooterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * With z true the inflated view is added to viewGroup after inflation, so viewGroup must be
     * non-null then. With z false the view is returned unattached.
     */
    public static KusItemPagingFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.kus_item_paging_footer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static KusItemPagingFooterBinding bind(View view) {
        int i = R.id.error_msg;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // i is overwritten before each lookup so that the thrown message below can name
            // whichever id came back null. For example, a missing progress_bar leaves i at
            // R.id.progress_bar.
            i = R.id.progress_bar;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar2 != null) {
                i = R.id.retry_button;
                Button button = (Button) ViewBindings.findChildViewById(view, i);
                if (button != null) {
                    return new KusItemPagingFooterBinding((LinearLayout) view, textView, progressBar2, button);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public View getRoot() {
        return this.rootView;
    }
}
