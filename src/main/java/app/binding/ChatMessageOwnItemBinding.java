/*
 * Holds an inflated chat item's root FrameLayout and its two TextViews. The constructor only
 * stores the views it is given, taking the title before the subtitle, and getRoot returns the
 * stored root.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

public final class ChatMessageOwnItemBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final TextView subtitleText;
    public final TextView titleText;

    public ChatMessageOwnItemBinding(FrameLayout root2, TextView titleText2, TextView subtitleText2) {
        this.root = root2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
