/*
 * View binding for the item_chat_message layout; it pairs each of its two bubbles with that
 * bubble's own text and time views. bind looks up six ids in a fixed order: header, header text,
 * header time, footer, footer text, footer time. It throws a NullPointerException naming the first
 * absent id. Otherwise it wraps the views into two Bubble holders under the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

/**
 * Binding of item_chat_message, one message of the rider chat: the driver's bubble (headerBinding)
 * and the rider's bubble (footerBinding), of which the adapter shows one.
 */
public final class ChatMessageItemBinding implements ViewBinding {

    /** One bubble: its root, the message text and the time. */
    public static final class Bubble {
        @NonNull
        public final View root;
        @NonNull
        public final TextView titleText;
        @NonNull
        public final TextView subtitleText;

        /**
         * Package-private, so only code in app.binding, such as bind below, can create a Bubble.
         */
        Bubble(@NonNull View root, @NonNull TextView titleText, @NonNull TextView subtitleText) {
            this.root = root;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
        }
    }

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Bubble headerBinding;
    @NonNull
    public final Bubble footerBinding;

    private ChatMessageItemBinding(@NonNull LinearLayout rootView, @NonNull Bubble headerBinding, @NonNull Bubble footerBinding) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's own root. Attaching is done by
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated item_chat_message layout. The first missing view is named in the exception.
     */
    @NonNull
    public static ChatMessageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The bubble roots are found by id like the texts, not by position, so their place
            // inside the LinearLayout does not affect binding.
            id = R.id.chatHeader;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Each text is found by id anywhere under rootView, not only inside its bubble.
            id = R.id.chatHeaderText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.chatHeaderTime;
            TextView headerTime = ViewBindings.findChildViewById(rootView, id);
            if (headerTime == null) {
                break missingId;
            }
            id = R.id.chatFooter;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.chatFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.chatFooterTime;
            TextView footerTime = ViewBindings.findChildViewById(rootView, id);
            if (footerTime == null) {
                break missingId;
            }
            // Header views go to headerBinding and footer views to footerBinding. Each Bubble
            // keeps its time view as subtitleText.
            return new ChatMessageItemBinding((LinearLayout) rootView, new Bubble(header, headerText, headerTime),
                    new Bubble(footer, footerText, footerTime));
        }
        // id still holds the lookup that failed. For example, if the footer exists but its text is
        // absent, the message names chatFooterText.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
