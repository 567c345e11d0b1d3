/*
 * Turns the other-reason row layout into typed view references. inflate builds the layout
 * unattached and passes it to bind, which fetches four required children by id before calling the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

/**
 * View binding of other_reason_layout, the "other reason" row of CancelReasonAdapter: the container
 * with the check icon and the title, and the field the driver types the reason into.
 */
public final class OtherReasonLayoutBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. bind casts the inflated root to ConstraintLayout, so a
     * different root type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout container;
    public final ImageView icon;
    public final AppCompatTextView title;
    public final AppCompatEditText otherReasonEditText;

    private OtherReasonLayoutBinding(ConstraintLayout rootView, LinearLayout container, ImageView icon,
            AppCompatTextView title, AppCompatEditText otherReasonEditText) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.otherReasonEditText = otherReasonEditText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OtherReasonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled here rather than by the inflater, so the method always returns
        // a binding over the row's own root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.other_reason_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing view is named in the exception.
     */
    public static OtherReasonLayoutBinding bind(View rootView) {
        // The lookups run in the order container, icon, title, otherReasonEditText, and id is
        // reassigned before each one, so at the throw it holds the first id not found. With only
        // the edit text missing, the message names R.id.otherReasonEditText.
        int id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.title;
                AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.otherReasonEditText;
                    AppCompatEditText otherReasonEditText = ViewBindings.findChildViewById(rootView, id);
                    if (otherReasonEditText != null) {
                        return new OtherReasonLayoutBinding((ConstraintLayout) rootView, container, icon, title,
                                otherReasonEditText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
