/*
 * A click listener that holds a ViewModelFragment; kind picks both the concrete fragment type to
 * cast to and the action. Kinds 0 and the default (MiriNiaFragment and
 * PelneLinRegistrationFragment) go back, 1 asks for a forgotten password, 2 opens policies from
 * help, and 3 opens the enlightenment legal text. A kind paired with the wrong fragment type fails
 * with ClassCastException on click.
 */
package mirinia;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.lorvonix.domain.model.uimodel.LegalsDTO;

import ui.base2.BaseDialogFragment;
import ui.base2.ViewModelFragment;

import ui.forgotpassword.ForgotPasswordFragment;

import help.HelpFragment;

import legalinfo.LegalInfoFragment;
import legalinfo.LegalInfoViewModel;

import ui.help.policies.PoliciesFragment;

import ui.pelnelin.registration.PelneLinRegistrationFragment;

public final class SwitchingClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewModelFragment target;

    public SwitchingClickListener(int kind, ViewModelFragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // getActivity is null once the fragment is detached; the click is then ignored
                    // instead of crashing.
                    ComponentActivity activity = ((MiriNiaFragment) target).getActivity();
                    if (activity != null) {
                        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                        if (onBackPressedDispatcher != null) {
                            // Going through OnBackPressedDispatcher lets registered back callbacks
                            // run before the activity's default back handling.
                            onBackPressedDispatcher.onBackPressed();
                        }
                    }
                    return;
                }
            // The view model carries out the request with the input it already holds; nothing is
            // read from the clicked view.
            case 1:
                ((ForgotPasswordFragment) target).getViewModel().forgotPassword();
                return;
            case 2:
                {
                    // Each click creates a new PoliciesFragment; the tag lets the fragment manager
                    // find it later.
                    PoliciesFragment policies = new PoliciesFragment();
                    ((HelpFragment) target).showFragment(policies, "HELP_POLICIES");
                    return;
                }
            case 3:
                {
                    LegalInfoViewModel viewModel = ((LegalInfoFragment) target).getViewModel();
                    // The screen view is recorded with a string resource title before the legal
                    // page opens.
                    viewModel.trackScreenView(viewModel.getResources().getString(2132017484));
                    LegalsDTO legals = viewModel.getLegals();
                    // If legals have not loaded yet, null is passed along with the enlightenment
                    // key, and openLegal decides how to handle it.
                    viewModel.openLegal(legals != null ? legals.getEnlightenment() : null, "enlightenment");
                    return;
                }
            default:
                {
                    ComponentActivity activity = ((PelneLinRegistrationFragment) target).getActivity();
                    if (activity != null) {
                        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                        if (onBackPressedDispatcher != null) {
                            onBackPressedDispatcher.onBackPressed();
                        }
                    }
                    return;
                }
        }
    }
}
