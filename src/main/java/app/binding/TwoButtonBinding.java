/*
 * Base binding for a layout with confirm and cancel buttons driven by a TripViewModel. Subclasses
 * implement bindModel to attach the model, and the 2 passed to the superclass reserves two
 * observable slots.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.sytavia.TripViewModel;

public abstract class TwoButtonBinding extends ViewDataBinding {

    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;

    public TripViewModel model;

    public TwoButtonBinding(final Object o, final View view, final AppCompatButton confirmButton, final AppCompatButton cancelButton) {
        super(o, view, 2);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public abstract void bindModel(final TripViewModel p0);
}
