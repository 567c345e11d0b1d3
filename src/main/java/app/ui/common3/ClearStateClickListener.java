package app.ui.common3;

import app.extensions.ExecuteExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import ui.input.FormField;


/**
 * Resends a code to the bound argument. The code input is emptied, and its listener and observers
 * are told, before the send starts.
 */
public final class ClearStateClickListener implements View.OnClickListener {
    public final ResetPasswordActivationFragment fragment;
    public final String argument;

    public ClearStateClickListener(ResetPasswordActivationFragment fragment, String argument) {
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        ActivationViewModel viewModel = fragment.getViewModel();
        String string = this.argument;
        Intrinsics.checkNotNullParameter(string, "gsm");
        // Empty the code input and notify its listener and observers.
        FormField codeInput = viewModel.getCodeInput();
        // The setter validates the empty value and tells the change listener and observers.
        codeInput.setValue(new String());
        // The send, success and error blocks share this view model. Only the send block receives
        // the argument.
        ExecuteExtensionsKt.executeWithDefaults(viewModel, new SendCodeBlock(viewModel, string, null), new SendCodeSuccessBlock(viewModel, null), new SendCodeErrorBlock(viewModel, null), null, false, 24);
    }
}
