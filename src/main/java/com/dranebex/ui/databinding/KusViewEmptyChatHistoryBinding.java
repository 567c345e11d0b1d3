/*
 * Inflates kus_view_empty_chat_history and binds its LinearLayout root to a create-conversation
 * button and an offline image. bind checks btn_create_conversation before offline_image and
 * constructs the binding only if both are found.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranebex.ui.R;

public final class KusViewEmptyChatHistoryBinding implements ViewBinding {
    public final Button btnCreateConversation;
    public final ImageView offlineImage;
    private final LinearLayout rootView;

    private KusViewEmptyChatHistoryBinding(LinearLayout linearLayout, Button button, ImageView imageView) {
        this.rootView = linearLayout;
        this.btnCreateConversation = button;
        this.offlineImage = imageView;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and z false, so nothing is attached and no parent layout params
     * apply.
     */
    public static KusViewEmptyChatHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * When z is true the view is added to viewGroup after detached inflation, so a null viewGroup
     * is only valid with z false.
     */
    public static KusViewEmptyChatHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.kus_view_empty_chat_history, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static KusViewEmptyChatHistoryBinding bind(View view) {
        int i = R.id.btn_create_conversation;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.offline_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                return new KusViewEmptyChatHistoryBinding((LinearLayout) view, button, imageView);
            }
        }
        // getResourceName turns the failing id into its full resource name. For example, a missing
        // offline_image leaves i at R.id.offline_image, and that is the name the message reports.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public View getRoot() {
        return this.rootView;
    }
}
