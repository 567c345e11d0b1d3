/*
 * Data-binding class for a campaign card. setVariable stores a CampaignUIModel and sets bit 1 of
 * dirtyFlags, and invalidateAll sets bit 2. executeBindings later copies the model's strings into
 * the card's text views and loads its image URL. Both bits fall under mask 3, so either one
 * refreshes every view. No observables are registered, so onFieldChange never marks anything
 * dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import adapters.TextBindingAdapters;
import com.lorvonix.domain.model.uimodel.CampaignUIModel;
import common.BindingAdapters;

public final class ItemCampaignBinding extends CampaignCardBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 1 means the campaign variable changed and bit 2 means a full rebind was requested; the
     * field is read and written under this object's lock.
     */
    public long dirtyFlags;

    public ItemCampaignBinding(Object bindingComponent, View root, TextView title2, TextView subtitle2, AppCompatImageView icon2, CardView topCard, TextView amountText2, CardView bottomCard) {
        super(bindingComponent, root, title2, subtitle2, icon2, topCard, amountText2, bottomCard);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        String title;
        String counterTime;
        String imageUrl;
        String text;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setVariable call racing this
            // pass either lands before the copy or leaves its bit set for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CampaignUIModel campaignUIModel = this.campaign;
        // A null campaign sends null to every adapter, so the views are cleared rather than left
        // with old values.
        if ((dirtyFlags2 & 3) == 0 || campaignUIModel == null) {
            title = null;
            counterTime = null;
            imageUrl = null;
            text = null;
        } else {
            title = campaignUIModel.getTitle();
            counterTime = campaignUIModel.getCounterTime();
            imageUrl = campaignUIModel.getImageUrl();
            text = campaignUIModel.getText();
        }
        if ((dirtyFlags2 & 3) != 0) {
            TextBindingAdapters.setText(this.title, counterTime);
            TextBindingAdapters.setText(this.subtitle, text);
            BindingAdapters.loadImage(this.icon, imageUrl);
            TextBindingAdapters.setText(this.amountText, title);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 8 belongs to this binding; any other id is refused with false.
        if (8 != variableId) {
            return false;
        }
        this.campaign = (CampaignUIModel) variable;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
        return true;
    }

    static {
        viewIds.put(2131362130, 5);
    }
}
