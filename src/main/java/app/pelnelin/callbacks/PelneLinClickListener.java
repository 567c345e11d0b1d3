package app.pelnelin.callbacks;

import android.view.View;

import com.lorvonix.domain.model.uimodel.LegalDTO;
import com.lorvonix.domain.model.uimodel.LegalsDTO;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;

import help.HelpFragment;
import help.HelpViewModel;

import locale.LanguageUtils;

import session.SessionCache;

/**
 * classId 0 closes the payment screen, and every other id opens the loyalty program page.
 */
public final class PelneLinClickListener implements View.OnClickListener {
  public final int classId;
  public final Object target;

  public PelneLinClickListener(Object obj, int i) {
    Object obj2 = obj;
    this.classId = i;
    this.target = obj2;
  }

  @Override
  public final void onClick(View view) {
    switch (this.classId) {
      case 0:
        ((PelneLinPaymentActivity) this.target).onCloseClicked();
        return;
      default: {
        HelpViewModel viewModel = (HelpViewModel) ((HelpFragment) this.target).viewModelLazy.getValue();
        boolean primaryLanguage = LanguageUtils.isPrimaryLanguage();
        String url = null;
        SessionCache sessionCache = viewModel.sessionCache;
        // The language setting picks the primary or secondary URL. Missing legals, a missing
        // program entry or a missing URL leaves url null.
        if (primaryLanguage) {
          LegalsDTO legals = sessionCache.legals;
          if (legals != null) {
            LegalDTO legal = legals.getLoyaltyProgram();
            if (legal != null) {
              url = legal.getPrimaryLanguageUrl();
            }
          }
        } else {
          LegalsDTO legals = sessionCache.legals;
          if (legals != null) {
            LegalDTO legal = legals.getLoyaltyProgram();
            if (legal != null) {
              url = legal.getSecondaryLanguageUrl();
            }
          }
        }
        // With no URL, the click does nothing.
        if (url != null) {
          viewModel.openWebPage(viewModel.resources.getString(2132017583), url, "loyaltyProgramInfo");
        }
        return;
      }
    }
  }
}
