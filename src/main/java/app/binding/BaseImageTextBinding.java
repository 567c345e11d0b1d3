package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout_top_toast binding (ImageTextBinding): the back button (buttonBack), the title
 * (toolbarTitle) and the root layout. No field is observed, so the local field count is 0.
 */
public abstract class BaseImageTextBinding extends ViewDataBinding {
    public final ImageView buttonBack;
    public final TextView toolbarTitle;
    public final ConstraintLayout rootLayout;

    protected BaseImageTextBinding(Object bindingComponent, View root, ImageView buttonBack, TextView toolbarTitle,
                                   ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.buttonBack = buttonBack;
        this.toolbarTitle = toolbarTitle;
        this.rootLayout = rootLayout;
    }
}
