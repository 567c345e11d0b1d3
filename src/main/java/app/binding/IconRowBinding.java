/*
 * Gives typed access to the icon_row layout. inflate creates the view tree and hands it to bind,
 * which looks up the container, icon and label by resource id and wraps them together with the
 * root. If any lookup returns null, construction stops with a NullPointerException, so a returned
 * binding always has all four views set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

public final class IconRowBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout container;
    public final ImageView icon;
    public final AppCompatTextView label;
    public final ConstraintLayout root;

    public IconRowBinding(ConstraintLayout root2, LinearLayout container2, ImageView icon2, AppCompatTextView label2) {
        this.root = root2;
        this.container = container2;
        this.icon = icon2;
        this.label = label2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so the returned view is the
        // layout root itself, which bind needs. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.icon_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing view is named in the exception.
     */
    public static IconRowBinding bind(View rootView) {
        // id always holds the id most recently tried, so the message names the lookup that failed.
        int id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.label;
                AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new IconRowBinding((ConstraintLayout) rootView, container, icon, label);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
