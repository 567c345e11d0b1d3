/*
 * Inflates kus_view_chat_disabled and binds its LinearLayout root to a single TextView with the id
 * unavailable_greeting_message. bind throws a NullPointerException naming that id when it is
 * absent, and inflate always goes through bind.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranebex.ui.R;

public final class KusViewChatDisabledBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView unavailableGreetingMessage;

    private KusViewChatDisabledBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.unavailableGreetingMessage = textView;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static KusViewChatDisabledBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * When z is true the inflated view is added to viewGroup after inflation, so viewGroup must be
     * non-null then.
     */
    public static KusViewChatDisabledBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.kus_view_chat_disabled, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static KusViewChatDisabledBinding bind(View view) {
        int i = R.id.unavailable_greeting_message;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // The root is cast only after the text view is found, so a missing child is reported
            // by its id before a wrong root type would be noticed.
            return new KusViewChatDisabledBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public View getRoot() {
        return this.rootView;
    }
}
