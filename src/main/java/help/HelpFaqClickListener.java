package help;

import ui.base2.BaseDialogFragment;
import app.help.faq.FaqFragment;

import android.view.View;

/**
 * OnClickListener for the help row that opens the FAQ fragment.
 */
public final class HelpFaqClickListener implements View.OnClickListener {
    public final HelpFragment host;

    public HelpFaqClickListener(HelpFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Each click builds a new FaqFragment and passes it with the tag "HELP_FAQ".
        host.showFragment(new FaqFragment(),
                "HELP_FAQ");
    }
}
