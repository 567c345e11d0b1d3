package help;

import ui.base2.BaseDialogFragment;
import contact.ContactUsFragment;

import android.view.View;

/**
 * OnClickListener for the help row that opens the ContactUs fragment.
 */
public final class HelpContactClickListener implements View.OnClickListener {
    public final HelpFragment host;

    public HelpContactClickListener(HelpFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Each click builds a new ContactUsFragment and passes it with the tag "HELP_CONTACT_US".
        host.showFragment(new ContactUsFragment(),
                "HELP_CONTACT_US");
    }
}
