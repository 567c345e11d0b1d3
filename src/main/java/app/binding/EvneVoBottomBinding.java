package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import evnevo.CardModel;
import com.lorvonix.ui.trip.evnevo.EvneVoViewModel;

/**
 * Base binding of the pre-trip bottom card (layout_pre_trip_bottom_card): its action button, and the
 * EvneVo screen's view model the map screen hands down to it.
 */
public abstract class EvneVoBottomBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    protected EvneVoViewModel mViewModel;

    protected EvneVoBottomBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    /** Binds the card to the screen's bottom card model (none when the view model is null). */
    public void setViewModel(EvneVoViewModel viewModel) {
        this.mViewModel = viewModel;
        setCardModel(viewModel != null ? viewModel.bottomCard : null);
    }

    public abstract void setCardModel(CardModel cardModel);

    public EvneVoViewModel getViewModel() {
        return mViewModel;
    }
}
