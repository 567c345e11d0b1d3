/*
 * Toggles the binding's add button with the checkbox: checked makes it enabled and fully opaque,
 * unchecked disables it at half opacity.
 */
package ui.pelnelin.registration;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.ListLayoutBaseBinding;

public final class AvailabilityCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PelneLinRegistrationFragment fragment;

    public AvailabilityCheckListener(PelneLinRegistrationFragment pelneLinRegistrationFragment) {
        this.fragment = pelneLinRegistrationFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PelneLinRegistrationFragment pelneLinRegistrationFragment = this.fragment;
        View view = ((ListLayoutBaseBinding) pelneLinRegistrationFragment.getBinding()).addButton;
        if (isChecked) {
            view.setAlpha(1.0f);
            view.setEnabled(true);
            // The early return skips the disabling branch below, so exactly one of the two states
            // is applied per change.
            return;
        }
        view.setAlpha(0.5f);
        view.setEnabled(false);
    }
}
