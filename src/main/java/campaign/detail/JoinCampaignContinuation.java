package campaign.detail;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The service call of the campaign join, as the detail binding hands it to executeWithDefaults:
 * joins the loaded campaign (joinCampaign).
 */
public final class JoinCampaignContinuation implements Function1 {
    public final CampaignDetailViewModel viewModel;

    public JoinCampaignContinuation(CampaignDetailViewModel viewModel, Continuation completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object continuation) {
        return JoinCampaignContinuationKt.joinCampaign(this.viewModel, (Continuation) continuation);
    }
}
