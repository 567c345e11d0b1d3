/*
 * Opens the suggest driver screen through the owning HelpFragment, building a new fragment
 * instance on each click and showing it under the tag "HELP_SUGGEST_DRIVER".
 */
package help;

import ui.base2.BaseDialogFragment;
import app.ui.login.SuggestDriverFragment;

import android.view.View;

/**
 * OnClickListener for the help row that opens the SuggestDriver fragment.
 */
public final class HelpSuggestDriverClickListener implements View.OnClickListener {
    public final HelpFragment host;

    public HelpSuggestDriverClickListener(HelpFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.showFragment(new SuggestDriverFragment(),
                "HELP_SUGGEST_DRIVER");
    }
}
