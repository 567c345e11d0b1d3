/*
 * Handles clicks for three different screens with one listener, where kind picks the branch and
 * owner must be the fragment type that branch casts to. Kind 0 has a HelpFragment show the payment
 * channels screen. Kind 1 tracks a screen view and opens the policy through the
 * LegalInfoFragment's view model. Any other kind shows the soft keyboard on an end trip screen's
 * input field.
 */
package help;

import input.InputMethodProvider;

import ui.base2.BaseDialogFragment;
import ui.base2.ViewModelFragment;
import app.binding.ScreenLayoutBinding;
import com.lorvonix.domain.model.uimodel.LegalsDTO;
import app.endtrip.EndTripFragment;
import legalinfo.LegalInfoFragment;
import legalinfo.LegalInfoViewModel;
import app.fenrelio.FenreLioFragment;

import android.view.View;

/**
 * Shared OnClickListener for several screens. Discriminator:
 *   0=open payment channels, 1=open policy, otherwise=show the keyboard for the end trip detail input.
 */
public final class HelpOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewModelFragment owner;

    public HelpOptionClickListener(int kind, ViewModelFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts owner, so a kind paired with the wrong fragment type throws
        // ClassCastException only when clicked, not when the listener is built.
        switch (kind) {
            case 0:
                ((HelpFragment) owner).showFragment(new FenreLioFragment(),
                        "HELP_PAYMENT_CHANNELS");
                return;
            case 1: {
                LegalInfoViewModel vm = ((LegalInfoFragment) owner).getViewModel();
                vm.trackScreenView(vm.getResources().getString(2132017631));
                LegalsDTO legals = vm.getLegals();
                // With no legals loaded, openLegal still runs, with a null policy.
                vm.openLegal(legals != null ? legals.getPolicy() : null,
                        "policy");
                return;
            }
            default: {
                // Every kind other than 0 and 1 lands here, so kind 5 or -1 is treated as the end
                // trip case.
                EndTripFragment endTrip = (EndTripFragment) owner;
                ScreenLayoutBinding binding =
                        (ScreenLayoutBinding) endTrip.getBinding();
                InputMethodProvider inputMethodProvider = endTrip.inputMethodProvider;
                inputMethodProvider.show(binding.inputField);
            }
        }
    }
}
