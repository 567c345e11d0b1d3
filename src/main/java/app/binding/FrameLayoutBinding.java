/*
 * Groups a FrameLayout root with two nested bindings, one for the header and one for the footer,
 * so a screen's parts can be reached from one object. getRoot returns the frame layout.
 */
package app.binding;

import android.widget.FrameLayout;

public final class FrameLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final ContentBinding2 headerBinding;
    public final BindingCache footerBinding;

    public FrameLayoutBinding(FrameLayout root, ContentBinding2 headerBinding, BindingCache footerBinding) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
