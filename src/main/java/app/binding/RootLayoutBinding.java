package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import layouts.LayoutBinding;

public final class RootLayoutBinding implements LayoutBinding {
    public final ConstraintLayout mRoot;

    /**
     * Holds only the root view. No child views are exposed.
     */
    public RootLayoutBinding(ConstraintLayout constraintLayout) {
        this.mRoot = constraintLayout;
    }
}
