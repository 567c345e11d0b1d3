package app.home.ui;

import com.lorvonix.domain.model.uimodel.PagerItem;

public final class CampaignClickAction implements Nj.a_2 {
    public final Nj.p_2 onItemClick;
    public final PagerItem.SingleCampaignUiModel item;

    public CampaignClickAction(Nj.p_2 onItemClick, PagerItem.SingleCampaignUiModel item) {
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override // Nj.a_2
    public final Object invoke() {
        // Always passes the item's id with FALSE as the second argument. What that flag means is
        // up to onItemClick.
        this.onItemClick.invoke(this.item.getId(), Boolean.FALSE);
        return Aj.v_2.a;
    }
}
