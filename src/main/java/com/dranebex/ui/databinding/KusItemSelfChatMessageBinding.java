/*
 * Inflates kus_item_self_chat_message and binds its ConstraintLayout root to an included
 * attachment layout, two barriers, a start guideline, a plain end_margin view, and three text
 * views for an error message, the message and the timestamp. bind looks these up in a fixed order,
 * wraps the attachment child in its own KusItemChatAttachmentBinding, and constructs the binding
 * only when all eight are found. inflate routes through bind too, so every returned instance has
 * all its fields set. The private constructor is the only place these fields are assigned.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranebex.ui.R;

public final class KusItemSelfChatMessageBinding implements ViewBinding {
    /**
     * Stores the nested binding for the attachment child, not the child view, so the attachment's
     * views are read through it.
     */
    public final KusItemChatAttachmentBinding attachmentLayout;
    public final Barrier chatBarrier;
    public final Guideline chatStartGuideline;
    public final Barrier endBarrier;
    /**
     * Typed as plain View because bind does not cast the end_margin child to any subclass.
     */
    public final View endMargin;
    private final ConstraintLayout rootView;
    public final TextView tvErrorMessage;
    public final TextView tvMessage;
    public final TextView tvTimestamp;

    private KusItemSelfChatMessageBinding(ConstraintLayout constraintLayout, KusItemChatAttachmentBinding kusItemChatAttachmentBinding, Barrier barrier, Guideline guideline, Barrier barrier2, View view, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.attachmentLayout = kusItemChatAttachmentBinding;
        this.chatBarrier = barrier;
        this.chatStartGuideline = guideline;
        this.endBarrier = barrier2;
        this.endMargin = view;
        this.tvErrorMessage = textView;
        this.tvMessage = textView2;
        this.tvTimestamp = textView3;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static KusItemSelfChatMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The view is inflated detached and then added to viewGroup only when z is true, which
     * requires viewGroup to be non-null in that case.
     */
    public static KusItemSelfChatMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.kus_item_self_chat_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static KusItemSelfChatMessageBinding bind(View view) {
        int i = R.id.attachmentLayout;
        View attachmentView = ViewBindings.findChildViewById(view, i);
        if (attachmentView != null) {
            // The attachment child is bound right after it is found, so any exception from that
            // nested bind surfaces before the chat_barrier check runs.
            KusItemChatAttachmentBinding bind = KusItemChatAttachmentBinding.bind(attachmentView);
            i = R.id.chat_barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
            if (barrier != null) {
                i = R.id.chat_start_guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                if (guideline != null) {
                    i = R.id.end_barrier;
                    Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, i);
                    if (barrier2 != null) {
                        i = R.id.end_margin;
                        View endMarginView = ViewBindings.findChildViewById(view, i);
                        if (endMarginView != null) {
                            i = R.id.tv_error_message;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = R.id.tv_message;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.tv_timestamp;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        return new KusItemSelfChatMessageBinding((ConstraintLayout) view, bind, barrier, guideline, barrier2, endMarginView, textView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the last id tried. For example, a missing tv_error_message leaves i at
        // R.id.tv_error_message, and tv_message and tv_timestamp are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public View getRoot() {
        return this.rootView;
    }
}
