/*
 * Opens the terms-of-use page from the view model's legal options. The captured theme flag picks
 * the dark or light URL, and the page is opened under the key subscriptionTerms.
 */
package app.subscription3;

import com.lorvonix.domain.model.uimodel.LegalDTO;
import com.lorvonix.domain.model.uimodel.LegalsDTO;

public final class TermsOpenAction implements kotlin.jvm.functions.Function0 {
    public final SubscriptionViewModel viewModel;
    public final boolean isDarkTheme;

    public TermsOpenAction(SubscriptionViewModel subscriptionViewmodel, boolean isDarkTheme) {
        this.viewModel = subscriptionViewmodel;
        this.isDarkTheme = isDarkTheme;
    }

    @Override
    public final Object invoke() {
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        LegalsDTO legals = subscriptionViewModel.getOptions().getLegals();
        // When either the legals or the terms entry is null, the action returns without opening
        // anything.
        if (legals != null) {
            LegalDTO legalUrlItem = legals.getTermOfUse();
            if (legalUrlItem != null) {
                subscriptionViewModel.openPage(legalUrlItem.getTitle(), this.isDarkTheme ? legalUrlItem.getDarkUrl() : legalUrlItem.getLightUrl(), "subscriptionTerms");
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
