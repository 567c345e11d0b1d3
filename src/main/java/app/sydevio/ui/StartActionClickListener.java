/*
 * On click, runs the tax payer view model's confirm pop-up coroutine through executeWithDefaults,
 * passing separate coroutines for the result and the error cases together with fixed trailing
 * arguments.
 */
package app.sydevio.ui;

import app.extensions.ExecuteExtensionsKt;

import android.view.View;

public final class StartActionClickListener implements View.OnClickListener{
    public final TaxPayerStatusDialog fragment;


    public StartActionClickListener(TaxPayerStatusDialog view) {
        this.fragment = view;
    }

    @Override
    public final void onClick(View view) {
        TaxPayerStatusViewModel viewModel = (fragment).getViewModel();
        ExecuteExtensionsKt.executeWithDefaults(viewModel,
                new ConfirmTaxPopUpCoroutine(viewModel, null), null, new ConfirmTaxPopUpResultCoroutine(viewModel, null),
                new ConfirmTaxPopUpErrorCoroutine(viewModel, null), false, 18);
    }
}
