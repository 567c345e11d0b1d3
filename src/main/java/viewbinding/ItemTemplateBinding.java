/*
 * Binds the item_template layout, whose root is itself the TextView, so the same view serves as
 * both getRoot() and label; inflate creates the view and bind wraps an existing one.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvonix.R;

/**
 * Binding of item_template, one ready-made message of the rider chat: the whole row is its label.
 */
public final class ItemTemplateBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView label;

    private ItemTemplateBinding(@NonNull TextView rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params; parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the root is not a TextView.
        TextView label = (TextView) rootView;
        return new ItemTemplateBinding(label, label);
    }
}
