package help;

import ui.base2.BaseDialogFragment;
import fragmentbase.AboutUsFragment;

import android.view.View;

/**
 * OnClickListener for the help row that opens the AboutUs fragment.
 */
public final class HelpAboutClickListener implements View.OnClickListener {
    public final HelpFragment host;

    public HelpAboutClickListener(HelpFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Each click builds a new AboutUsFragment and passes it with the tag "HELP_ABOUT_US".
        host.showFragment(new AboutUsFragment(),
                "HELP_ABOUT_US");
    }
}
