/*
 * View-binding holder for the list_layout screen. inflate creates the tree, and bind looks up the
 * list, container, title, empty state and two extra views by id. It returns a binding that exposes
 * the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout container;
    public final FrameLayout emptyState;
    public final RecyclerView list;
    public final AppCompatTextView title;
    public final ConstraintLayout rootView;

    public ListLayoutBinding(ConstraintLayout root2, RecyclerView list2, FrameLayout container2, AppCompatTextView title2, FrameLayout emptyState2) {
        this.rootView = root2;
        this.list = list2;
        this.container = container2;
        this.title = title2;
        this.emptyState = emptyState2;
    }

    /** The sheet's two buttons (layout list_layout); set by bind. */
    public View cancelSubscriptionButton;
    public View continueSubscriptionButton;

    public static ListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the layout root as the returned view. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(com.lorvonix.R.layout.list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListLayoutBinding bind(View root) {
        // findViewById results are passed on unchecked, so a view absent from the layout leaves
        // its field null instead of failing. Only the cast of the root to ConstraintLayout can
        // throw.
        ListLayoutBinding binding = new ListLayoutBinding((ConstraintLayout) root, root.findViewById(com.lorvonix.R.id.list),
                root.findViewById(com.lorvonix.R.id.container), root.findViewById(com.lorvonix.R.id.title), root.findViewById(com.lorvonix.R.id.emptyState));
        // These two views are assigned after construction because the constructor has no
        // parameters for them.
        binding.cancelSubscriptionButton = root.findViewById(com.lorvonix.R.id.cancelSubscriptionButton);
        binding.continueSubscriptionButton = root.findViewById(com.lorvonix.R.id.continueSubscriptionButton);
        return binding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
