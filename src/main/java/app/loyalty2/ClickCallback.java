/*
 * Routes a view click to one of two item handlers chosen by kind. Kind 0 passes the bound loyalty
 * degree to the LoyaltyViewHolder's click handler. Any other kind passes the campaign's id to the
 * CampaignAdapter's handler.
 */
package app.loyalty2;

import android.view.View;

import kotlin.Unit;
import app.campaigns.CampaignAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import com.lorvonix.domain.model.uimodel.CampaignUIModel;
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeDTO;

/** @noinspection ALL*/
public final class ClickCallback implements Function1 {
    public final int kind;
    /**
     * owner and item must have the types that kind expects, or the click throws
     * ClassCastException.
     */
    public final Object owner;
    public final Object item;

    public ClickCallback(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                ((LoyaltyAdapter.LoyaltyViewHolder) this.owner).getOnItemClick().invoke((LoyaltyDegreeDTO) this.item);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                ((CampaignAdapter) this.owner).onItemClick.invoke(((CampaignUIModel) this.item).getId());
                return Unit.INSTANCE;
        }
    }
}
