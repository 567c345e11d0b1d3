/*
 * Routes a view click to one of two targets picked by kind. Kind 0 treats the target as a
 * StackCardAdapter and removes its current card. Any other kind treats the target as a
 * TaxPayerStatusDialog and sets its view model status to false.
 */
package app.clicks;

import android.view.View;

import app.sydevio.ui.TaxPayerStatusDialog;

public final class DispatchingClickListener implements View.OnClickListener {
    // Selects which kind of target this listener acts on.
    public final int kind;
    public final Object target;

    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StackCardAdapter adapter = (StackCardAdapter) this.target;
                // The position is read before removal, and the refresh runs only after the card is
                // gone.
                adapter.removeCardAt(adapter.getCardStack().getCurrentPosition());
                adapter.getCardStack().refresh();
                return;
            default:
                ((TaxPayerStatusDialog) this.target).getViewModel().setStatus(false);
                return;
        }
    }
}
