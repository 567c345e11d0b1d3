/*
 * Click listener whose classId chooses the action. 0 forwards to
 * PelneLinPaymentActivity.onCloseClicked, and any other value opens the loyalty program page from
 * a HelpFragment. That page's URL comes from the legals in the help view model's options, and the
 * current theme decides between the dark and the light URL.
 */
package app.pelnelin.callbacks;

import android.view.View;

import com.lorvonix.domain.model.uimodel.LegalDTO;
import com.lorvonix.domain.model.uimodel.LegalsDTO;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;

import help.HelpFragment;
import com.lorvonix.ui.help.helpmenu.HelpMenuViewModel;

import app.theme.ThemeOperator;

import candidate.onboarding.CandidateFormState;

public final class PelneLinClickListener implements View.OnClickListener {
  public final int classId;
  public final Object target;

  public PelneLinClickListener(Object obj, int i) {
    this.classId = i;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    switch (this.classId) {
      // target must be a PelneLinPaymentActivity here, and a HelpFragment for every other id.
      case 0:
        ((PelneLinPaymentActivity) this.target).onCloseClicked();
        return;
      default: {
        // The fragment's lazily held view model supplies both the options and the page opening.
        HelpMenuViewModel viewModel = (HelpMenuViewModel) ((HelpFragment) this.target).viewModelLazy.getValue();
        boolean primaryLanguage = ThemeOperator.Companion.isDarkModeSelected();
        String url = null;
        CandidateFormState sessionCache = viewModel.getOptions();
        // The dark theme picks the dark URL, any other the light one. Missing legals, a missing
        // program entry or a missing URL leaves url null.
        if (primaryLanguage) {
          LegalsDTO legals = sessionCache.getLegals();
          if (legals != null) {
            LegalDTO legal = legals.getLoyalty();
            if (legal != null) {
              url = legal.getDarkUrl();
            }
          }
        } else {
          LegalsDTO legals = sessionCache.getLegals();
          if (legals != null) {
            LegalDTO legal = legals.getLoyalty();
            if (legal != null) {
              url = legal.getLightUrl();
            }
          }
        }
        // Nothing opens when no URL was found.
        if (url != null) {
          // The page title is read through the router's getString and passed with the URL and the
          // fixed key "loyaltyProgramInfo".
          viewModel.openWebPage(viewModel.getRouter().getString(2132017583), url, "loyaltyProgramInfo");
        }
        return;
      }
    }
  }
}
