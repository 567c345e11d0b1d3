/*
 * On click, sets the tax payer status dialog's view model status to true, the opposite of the type
 * 0 listeners.
 */
package app.sydevio.ui;

import android.view.View;

public final class EnableClickListener implements View.OnClickListener{
    public final TaxPayerStatusDialog fragment;


    public EnableClickListener(TaxPayerStatusDialog view) {
        this.fragment = view;
    }

    @Override
    public final void onClick(View view) {
        ((TaxPayerStatusDialog) this.fragment).getViewModel().setStatus(true);
    }
}
