/*
 * Wraps the widget_app_toolbar content: a back button, a banner image, a title and a close button,
 * under a root typed only as View. inflate builds the tree, attaches it when asked and resolves
 * all four children in the same call. There is no bind method.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvonix.R;

/**
 * View binding of the AppToolbar widget's own content (layout widget_app_toolbar): a back button,
 * the banner shown instead of a title, the title and a close button.
 */
public final class WidgetAppToolbarBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView btnToolbarBack;
    @NonNull
    public final ImageView banner;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView btnToolbarClose;

    private WidgetAppToolbarBinding(@NonNull View root, @NonNull ImageView btnToolbarBack, @NonNull ImageView banner,
                                    @NonNull TextView title, @NonNull ImageView btnToolbarClose) {
        this.root = root;
        this.btnToolbarBack = btnToolbarBack;
        this.banner = banner;
        this.title = title;
        this.btnToolbarClose = btnToolbarClose;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WidgetAppToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.widget_app_toolbar, parent, false);
        // With the null check, a true attachToParent and no parent leave the view detached instead
        // of throwing.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // Plain findViewById also matches the root itself and returns null for an absent id. That
        // null is passed straight into the constructor.
        return new WidgetAppToolbarBinding(view, view.findViewById(R.id.btnToolbarBack), view.findViewById(R.id.banner),
                view.findViewById(R.id.title), view.findViewById(R.id.btnToolbarClose));
    }
}
