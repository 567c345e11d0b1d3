package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder for a row with an icon and a label inside a container; it binds nothing itself.
 */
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
}
