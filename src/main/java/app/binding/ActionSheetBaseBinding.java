/*
 * Declares the abstract binding for an action sheet layout. It holds seven views that a concrete
 * subclass passes in once, after it has found them in the inflated layout: a left and a right
 * image, title, subtitle and footer texts, a linear container and an action button.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionSheetBaseBinding extends ViewDataBinding {

    public ActionSheetBaseBinding(Object obj,
                                  View root,
                                  ImageView leftIcon,
                                  ImageView rightIcon,
                                  TextView titleView,
                                  LinearLayout container,
                                  Button actionButton,
                                  TextView subtitleView,
                                  TextView footerView) {
        // ViewDataBinding takes the third argument as the number of observable local fields to
        // track. layoutId is 0 here, so this binding observes none.
        super(obj, root, layoutId);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
        this.container = container;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    public static final int layoutId = 0;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

}
