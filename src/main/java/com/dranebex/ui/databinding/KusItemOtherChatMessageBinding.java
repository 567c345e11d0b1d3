/*
 * Inflates kus_item_other_chat_message and binds its ConstraintLayout root to typed fields for the
 * agent avatar, an included attachment layout, a barrier, start and end guidelines, the message
 * text and the timestamp. inflate always routes through bind, so both paths run the same checks.
 * bind resolves the children one by one in a fixed order and stops at the first one that is
 * absent. The included attachment is not stored as a view but wrapped in its own
 * KusItemChatAttachmentBinding. All fields are final and set once in the private constructor.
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
import com.dranebex.ui.ui.customviews.KusAvatarView;

public final class KusItemOtherChatMessageBinding implements ViewBinding {
    public final KusAvatarView agentAvatar;
    /**
     * Holds the binding built from the attachmentLayout child rather than the child view itself,
     * so the attachment's views are reached through this object.
     */
    public final KusItemChatAttachmentBinding attachmentLayout;
    public final Barrier chatBarrier;
    public final Guideline chatEndGuideline;
    public final Guideline chatStartGuideline;
    private final ConstraintLayout rootView;
    public final TextView tvMessage;
    public final TextView tvTimestamp;

    private KusItemOtherChatMessageBinding(ConstraintLayout constraintLayout, KusAvatarView kusAvatarView, KusItemChatAttachmentBinding kusItemChatAttachmentBinding, Barrier barrier, Guideline guideline, Guideline guideline2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.agentAvatar = kusAvatarView;
        this.attachmentLayout = kusItemChatAttachmentBinding;
        this.chatBarrier = barrier;
        this.chatEndGuideline = guideline;
        this.chatStartGuideline = guideline2;
        this.tvMessage = textView;
        this.tvTimestamp = textView2;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static KusItemOtherChatMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The parent is used only for layout params during inflation. If z is true the view is then
     * added to viewGroup, so viewGroup must not be null in that case.
     */
    public static KusItemOtherChatMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.kus_item_other_chat_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup is nested inside the previous non-null check, so a later view is never searched
     * for once an earlier one is missing.
     */
    public static KusItemOtherChatMessageBinding bind(View view) {
        int i = R.id.agent_avatar;
        KusAvatarView kusAvatarView = (KusAvatarView) ViewBindings.findChildViewById(view, i);
        if (kusAvatarView != null) {
            // The assignment inside the call keeps i in step with the lookup, so a missing
            // attachment layout is reported by its own id rather than by agent_avatar.
            View attachmentView = ViewBindings.findChildViewById(view, i = R.id.attachmentLayout);
            if (attachmentView != null) {
                KusItemChatAttachmentBinding bind = KusItemChatAttachmentBinding.bind(attachmentView);
                i = R.id.chat_barrier;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
                if (barrier != null) {
                    i = R.id.chat_end_guideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                    if (guideline != null) {
                        i = R.id.chat_start_guideline;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                        if (guideline2 != null) {
                            i = R.id.tv_message;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = R.id.tv_timestamp;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    // Casts the passed view to ConstraintLayout, so a root of
                                    // another type throws ClassCastException here, after all the
                                    // children were found.
                                    return new KusItemOtherChatMessageBinding((ConstraintLayout) view, kusAvatarView, bind, barrier, guideline, guideline2, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public View getRoot() {
        return this.rootView;
    }
}
