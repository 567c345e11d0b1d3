/*
 * View binding for a driver info header. inflate builds the layout, and bind finds the four
 * required child views by id and wraps them, with the root LinearLayout, in one immutable holder.
 * Lookup stops at the first absent view and throws, so a binding is only created when all four
 * views are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltarix.android.library.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

public final class DriverInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TextView headerSubtitle;

    public DriverInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView headerTitle,
                             @NonNull CircleImageView avatarView, @NonNull TextView headerSubtitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.headerTitle = headerTitle;
        this.avatarView = avatarView;
        this.headerSubtitle = headerSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root itself, which bind needs.
        // Attaching is done separately below, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.driver_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing view is named in the exception.
     */
    @NonNull
    public static DriverInfoBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // id for the exception message. The nesting fixes the lookup order as image, header title,
        // avatar, subtitle.
        int id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle != null) {
                id = R.id.avatarView;
                CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
                if (avatarView != null) {
                    id = R.id.headerSubtitle;
                    TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
                    if (headerSubtitle != null) {
                        // The cast requires the root given to bind to be a LinearLayout; otherwise
                        // a ClassCastException is thrown.
                        return new DriverInfoBinding((LinearLayout) rootView, imageView, headerTitle, avatarView, headerSubtitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
