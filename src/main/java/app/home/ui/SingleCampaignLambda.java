/*
 * Restart callback that calls CampaignCard again with the captured item, action and modifier. It
 * passes the first invoke argument cast to j1.h and the captured flags run through Aj.e.L.
 */
package app.home.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.lorvonix.domain.model.uimodel.PagerItem;

public final class SingleCampaignLambda implements Function2 {
    public final int changed;
    public final PagerItem.SingleCampaignUiModel item;
    public final Function2 onAction;
    public final androidx.compose.ui.g modifier;

    public SingleCampaignLambda(PagerItem.SingleCampaignUiModel item, Function2 onAction, androidx.compose.ui.g modifier, int changed) {
        this.item = item;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        j1.h composer = (j1.h) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 of the captured flags is set before the call, so 6 goes in as 7. The Integer
        // argument is only cast and null-checked.
        int updateChangedFlags = Aj.e.L(this.changed | 1);
        CampaignCardKt.CampaignCard(this.item, this.onAction, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
