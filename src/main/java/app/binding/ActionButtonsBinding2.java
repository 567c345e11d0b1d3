/*
 * Abstract data-binding base for a screen with a confirm button, three text views and an included
 * app toolbar binding. A generated subclass passes in the views found in the inflated layout and
 * supplies the binding logic. It reserves two observed local fields, which the subclass's
 * onFieldChange handles as slots 0 and 1.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import brimerex.SdkViewModel;

public abstract class ActionButtonsBinding2 extends ViewDataBinding {

    public final AppCompatButton confirmButton;
    public final AppCompatTextView footerText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    /**
     * Not final because ActionButtonsBindingImpl.setVariable assigns it, so it stays null until a
     * view model is bound.
     */
    public SdkViewModel viewModel;
    public final AppToolbarBinding appToolbar;

    public ActionButtonsBinding2(Object bindingComponent, View root
            , AppCompatButton confirmButton
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , AppToolbarBinding appToolbar
            , AppCompatTextView footerText
            ) {
        super(bindingComponent, root, 2);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.appToolbar = appToolbar;
        this.footerText = footerText;
    }
}
