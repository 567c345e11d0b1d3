/*
 * One Function0 that dispatches on caseId over a single view model field, casting it per case.
 * Case 0 resets registration state, case 1 posts true to a splash ready event, case 2 returns a
 * campaign pager, and any other id restores a trip view model with false. Every case except 2
 * returns Unit.
 */
package ui.pelnelin.registration;

import com.lorvonix.ui.pelnelin.registration.PelneLinRegistrationViewModel;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.extensions.GenericExtensionsKt;
import com.lorvonix.ui.splash.SplashViewModel;
import app.trip3.TripViewModel;
import app.viewmodel2.BaseViewModel2;

import com.lorvonix.domain.usecase.gettieredcampaigns.TieredCampaignsPagingSource;

import pager.ComposePager;

import ui.aldavik.CampaignListLoadedHandler;
import ui.aldavik.TieredCampaignsViewModel;

public final class CampaignInvokeLambda implements Function0 {
    public final int caseId;
    public final BaseViewModel2 viewModel;

    public CampaignInvokeLambda(BaseViewModel2 baseViewModel2, int caseId) {
        this.caseId = caseId;
        this.viewModel = baseViewModel2;
    }

    @Override
    public final Object invoke() {
        // A caseId paired with the wrong view model type fails with ClassCastException only when
        // invoke runs, not at construction.
        switch (this.caseId) {
            case 0:
                ((PelneLinRegistrationViewModel) this.viewModel).resetState();
                return Unit.INSTANCE;
            case 1:
                GenericExtensionsKt.postSuccess(((SplashViewModel) this.viewModel).readyEvent, Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                TieredCampaignsViewModel tieredCampaignsViewModel = (TieredCampaignsViewModel) this.viewModel;
                // Only this case returns a value, the view model's pager. Its paging source reports
                // the first loaded page back to the same view model.
                return tieredCampaignsViewModel.getPager();
            default:
                ((TripViewModel) this.viewModel).restore(false);
                return Unit.INSTANCE;
        }
    }
}
