package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel;

/**
 * Base binding of the pre-trip top card (layout_pre_trip_top_card): the card shows the rider name and
 * pickup address of the EvneVo screen's view model.
 */
public abstract class EvneVoTopCardBinding extends ViewDataBinding {

    /** The unread chat message badge on the card. */
    public final TextView unreadMessageCount;

    protected EvneVoViewModel mViewModel;

    protected EvneVoTopCardBinding(Object bindingComponent, View root, int localFieldCount, TextView unreadMessageCount) {
        super(bindingComponent, root, localFieldCount);
        this.unreadMessageCount = unreadMessageCount;
    }

    public abstract void setViewModel(EvneVoViewModel viewModel);

    public EvneVoViewModel getViewModel() {
        return mViewModel;
    }
}
