/*
 * Abstract data binding base that holds an icon image and an action button for a card layout;
 * subclasses supply the views and the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardBinding extends ViewDataBinding {

    public static final int FIELD_COUNT;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatButton actionButton;

    static {
        FIELD_COUNT = 0;
    }

    public BaseCardBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull ImageView icon,
            @NonNull AppCompatButton actionButton) {
        // The 0 matches FIELD_COUNT: no observable fields are tracked at this level.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.actionButton = actionButton;
    }
}
