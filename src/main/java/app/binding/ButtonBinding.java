/*
 * Abstract binding that holds a button, its LinearLayout container and an AboutUsViewModel
 * variable; the 2 passed to super is the count of observable field slots the subclass may
 * register.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import fragmentbase.AboutUsViewModel;

public abstract class ButtonBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton button;
    public final LinearLayout container;
    public AboutUsViewModel viewModel;

    public ButtonBinding(Object obj, View view, AppCompatButton appCompatButton, LinearLayout linearLayout) {
        super(obj, view, 2);
        this.button = appCompatButton;
        this.container = linearLayout;
    }
}
