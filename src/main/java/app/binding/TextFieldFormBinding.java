/*
 * Abstract base for a form made of a title label, a button and four input layouts, each paired
 * with an input, plus a settable VehicleInfoViewModel that AccountFormBinding reads. It reserves
 * eight observable slots, matching slots 0–7 used there. The constructor stores each view once and
 * exposes three of them again under second names.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.vehicleinfo.ui.VehicleInfoViewModel;

public abstract class TextFieldFormBinding extends ViewDataBinding {
    public final AppCompatButton submitButton;
    public final TextInputEditText firstInput;
    public final BackgroundTextInputLayout firstLayout;
    public final TextInputEditText fourthInput;
    public final BackgroundTextInputLayout fourthLayout;
    public final TextView titleLabel;
    public VehicleInfoViewModel viewModel;
    public final BackgroundTextInputLayout secondLayout;
    public final TextInputEditText secondInput;
    public final BackgroundTextInputLayout thirdLayout;
    public final TextInputEditText thirdInput;
    /** The vehicle form's names for the submit button and the brand and model fields. */
    public final AppCompatButton nextButton;
    public final BackgroundTextInputLayout vehicleBrandInputLayout;
    public final BackgroundTextInputLayout vehicleModelInputLayout;

    /**
     * The binding component comes last here, though ViewDataBinding takes it first. The layouts
     * run first to fourth, then the inputs in the same order.
     */
    public TextFieldFormBinding(final View root, final TextView textView,
            final AppCompatButton appCompatButton, final BackgroundTextInputLayout firstLayout,
            final BackgroundTextInputLayout secondLayout, final BackgroundTextInputLayout thirdLayout,
            final BackgroundTextInputLayout fourthLayout, final TextInputEditText firstInput,
            final TextInputEditText secondInput, final TextInputEditText thirdInput,
            final TextInputEditText fourthInput, final Object o) {
        super(o, root, 8);
        this.submitButton = appCompatButton;
        this.firstLayout = firstLayout;
        this.firstInput = firstInput;
        this.titleLabel = textView;
        this.secondLayout = secondLayout;
        this.secondInput = secondInput;
        this.thirdLayout = thirdLayout;
        this.thirdInput = thirdInput;
        this.fourthLayout = fourthLayout;
        this.fourthInput = fourthInput;
        // nextButton, vehicleBrandInputLayout and vehicleModelInputLayout hold the same objects as
        // submitButton, firstLayout and secondLayout, so either name reaches the same view.
        this.nextButton = appCompatButton;
        this.vehicleBrandInputLayout = firstLayout;
        this.vehicleModelInputLayout = secondLayout;
    }
}
