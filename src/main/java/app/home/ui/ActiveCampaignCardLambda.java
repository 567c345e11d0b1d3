/*
 * Restart callback for renderActiveCampaign. It keeps the campaign, click handler, modifier and
 * changed flags from one call, and each invoke with a Composer re-runs renderActiveCampaign with
 * exactly those values.
 */
package app.home.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.lorvonix.domain.model.uimodel.PagerItem;

public final class ActiveCampaignCardLambda implements Function2 {
    public final int changed;
    public final PagerItem.ActiveCampaignUiModel campaign;
    public final Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;

    public ActiveCampaignCardLambda(PagerItem.ActiveCampaignUiModel campaign, Function1 onClick, androidx.compose.ui.Modifier modifier, int changed) {
        this.campaign = campaign;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Sets bit 0 of the captured flags before updateChangedFlags normalises them, so a
        // captured 6 goes in as 7. The Int argument of invoke is only cast and null-checked.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActiveCampaignCardKt.renderActiveCampaign(this.campaign, this.onClick, this.modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
