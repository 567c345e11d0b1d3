package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.applicationstatus.ApplicationStatusViewModel;

/**
 * Base binding for a screen with an icon, a title, a subtitle and a single button, driven by an
 * ApplicationStatusViewModel. The 2 passed to ViewDataBinding reserves two observable field slots
 * for subclasses.
 */
public abstract class IconTextButtonBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    /** The application-status screen's name for its button. */
    public final AppCompatButton goBackButton;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;
    public ApplicationStatusViewModel mViewModel;

    public IconTextButtonBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2, AppCompatButton appCompatButton) {
        super(obj, view, 2);
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.actionButton = appCompatButton;
        // goBackButton is the same object as actionButton, so listeners or state set through one
        // show on the other.
        this.goBackButton = this.actionButton;
    }
}
