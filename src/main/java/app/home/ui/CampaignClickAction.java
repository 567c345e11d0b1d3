/*
 * Zero-argument click action that forwards the captured item's id to onItemClick, with
 * Boolean.FALSE as the second argument, and returns Unit.
 */
package app.home.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.lorvonix.domain.model.uimodel.PagerItem;

public final class CampaignClickAction implements Function0 {
    public final Function2 onItemClick;
    public final PagerItem.SingleCampaignUiModel item;

    public CampaignClickAction(Function2 onItemClick, PagerItem.SingleCampaignUiModel item) {
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override // Function0
    public final Object invoke() {
        // The id is read from the item at click time, not at construction.
        this.onItemClick.invoke(this.item.getId(), Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
