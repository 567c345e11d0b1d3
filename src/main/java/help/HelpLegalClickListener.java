package help;

import ui.base2.BaseDialogFragment;
import app.screen.FragmentBase;
import legalinfo.LegalInfoFragment;

import android.view.View;

/**
 * Shared OnClickListener that either opens the legal info fragment
 * or calls refresh() on its owner. Discriminator:
 *   0=OPEN_LEGAL_INFO (owner=HelpFragment), otherwise=REFRESH (owner=Refreshable).
 */
public final class HelpLegalClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    /**
     * Arguments are owner then kind, the reverse of HelpOptionClickListener.
     */
    public HelpLegalClickListener(Object owner,int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((HelpFragment) owner).showFragment(new LegalInfoFragment(),
                        "HELP_LEGAL_INFO");
                return;
            // Any kind other than 0 refreshes; owner is an Object, so a non-Refreshable owner
            // fails only at click time.
            default:
                ((FragmentBase) owner).refresh();
        }
    }
}
