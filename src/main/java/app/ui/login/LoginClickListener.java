package app.ui.login;

import app.extensions.ExecuteExtensionsKt;
import app.extensions.GenericExtensionsKt;

import ui.base2.BaseDialogFragment;
import ui.base2.ViewModelFragment;
import ui.forgotpassword.ForgotPasswordFragment;

import android.view.View;

import com.lorvonix.domain.model.parammodel.SuggestDriverParamModel;
import com.lorvonix.ui.login.login.LoginFragment;

/**
 * Handles two login-area buttons, chosen by mode. Mode 0 validates the suggest-driver form and,
 * when it passes, starts the suggestion request. Any other mode opens a ForgotPasswordFragment
 * from a LoginFragment.
 */
public final class LoginClickListener implements View.OnClickListener {

    public final ViewModelFragment fragment;
    public final int mode;

    /**
     * mode also fixes the fragment's real type, SuggestDriverFragment for 0 and LoginFragment
     * otherwise; a mismatch throws ClassCastException on click.
     */
    public LoginClickListener(int mode, ViewModelFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                SuggestDriverViewModel viewModel = ((SuggestDriverFragment) fragment).getViewModel();

                // The non-short-circuit & makes all three validateStrict calls run even after an
                // earlier one fails.
                boolean isValid = viewModel.getPickupValidator().validateStrict() & viewModel.getDropoffValidator().validateStrict() & viewModel.getPassengerValidator().validateStrict();

                if (isValid) {
                    String pickup = GenericExtensionsKt.orEmpty(viewModel.getPickupValidator().getValue());
                    String dropoff = GenericExtensionsKt.orEmpty(viewModel.getDropoffValidator().getValue());
                    String passenger = GenericExtensionsKt.orEmpty(viewModel.getPassengerValidator().getValue());
                    // An empty passenger value is sent as null rather than as an empty string, so
                    // "" becomes null while "3" stays "3".
                    String paxCount = null;
                    if (!passenger.isEmpty())
                        paxCount = passenger;

                    // The request, error and result coroutines all wrap the same view model; note
                    // the param model takes dropoff before pickup.
                    ExecuteExtensionsKt.executeWithDefaults(viewModel, new SuggestDriverRequestCoroutine(viewModel, new SuggestDriverParamModel(dropoff, pickup, paxCount, viewModel.getSelectedRegionIndex()), null), new SuggestDriverErrorCoroutine(viewModel, null), new SuggestDriverResultCoroutine(viewModel, null), null, false, 24);
                }
                break;
            default:
                ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
                ((LoginFragment) fragment).showFragment(forgotPasswordFragment, "RESET_PASSWORD_FORGOT", null, true);
                break;
        }

    }
}
