/*
 * Wraps a layout whose root is a ConstraintLayout with no child views looked up; inflate inflates
 * without attaching, adds the view by hand when asked, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lorvonix.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {
    public final ConstraintLayout mRoot;

    public RootLayoutBinding(ConstraintLayout constraintLayout) {
        this.mRoot = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return mRoot;
    }

    public static RootLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.root_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RootLayoutBinding bind(View rootView) {
        // No child lookups can fail here; only the cast throws if the root is not a
        // ConstraintLayout.
        return new RootLayoutBinding((ConstraintLayout) rootView);
    }
}
