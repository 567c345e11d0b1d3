/*
 * Abstract base holding two buttons, two radio buttons and a settable ProgressViewModel, with
 * seven observable slots reserved for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import app.progress.ProgressViewModel;

public abstract class RadioChoiceBinding extends ViewDataBinding {
    public final AppCompatButton firstButton;
    public final AppCompatRadioButton firstRadio;
    public final AppCompatButton secondButton;
    public final AppCompatRadioButton secondRadio;

    public ProgressViewModel viewModel;

    /**
     * Parameters take both buttons first and then both radios, unlike the field order, so callers
     * must follow this order.
     */
    public RadioChoiceBinding(final Object o, final View root, final AppCompatButton firstButton,
            final AppCompatButton secondButton, final AppCompatRadioButton firstRadio,
            final AppCompatRadioButton secondRadio) {
        super(o, root, 7);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }
}
