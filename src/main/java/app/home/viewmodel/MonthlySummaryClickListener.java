/*
 * On click, reads the current monthly summary from the host's view model. If there is one, it
 * posts the summary's id to campaignMessageMutable through postSuccess. When there is no summary,
 * the click does nothing.
 */
package app.home.viewmodel;

import android.view.View;

import app.extensions.GenericExtensionsKt;

import com.lorvonix.domain.model.uimodel.MonthlySummaryCurrentUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class MonthlySummaryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public MonthlySummaryClickListener(HomeFragment host) {
        this.fragment = host;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment host = this.fragment;
        // The value is read at click time, so the id posted is the one from the latest summary.
        MonthlySummaryCurrentUiModel monthlySummaryCurrentUiModel = (MonthlySummaryCurrentUiModel) host.getViewModel().monthlySummary.getValue();
        if (monthlySummaryCurrentUiModel != null) {
            HomeViewModel viewModel = host.getViewModel();
            String campaignId = monthlySummaryCurrentUiModel.getId();
            // A null id throws here, before anything is posted.
            Intrinsics.checkNotNullParameter(campaignId, "id");
            GenericExtensionsKt.postSuccess(viewModel.campaignMessageMutable, campaignId);
        }
    }
}
