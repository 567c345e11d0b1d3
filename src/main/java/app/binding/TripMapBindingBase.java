package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvonix.widget.map.yandex.YandexMapView;
import com.lorvonix.ui.trip.evnevo.EvneVoViewModel;

/**
 * Base binding of the EvneVo (drive to pickup) map screen, fragment_pre_trip: the map, the two
 * included cards, the recentre fab, the live support panel and the chat and cancel buttons.
 */
public abstract class TripMapBindingBase extends ViewDataBinding {

    public final EvneVoBottomBinding bottomCard;
    public final ConstraintLayout layout;
    public final FloatingActionButton fab;
    public final ExtraPanelBinding layoutSysaVia;
    public final YandexMapView mapView;
    public final AppCompatButton chatButton;
    public final EvneVoTopCardBinding topCard;
    public final AppCompatButton cancelTripButton;

    protected EvneVoViewModel viewModel;

    protected TripMapBindingBase(Object bindingComponent, View root, EvneVoBottomBinding bottomCard, ConstraintLayout layout,
            FloatingActionButton fab, ExtraPanelBinding layoutSysaVia, YandexMapView mapView, AppCompatButton chatButton,
            EvneVoTopCardBinding topCard, AppCompatButton cancelTripButton) {
        // Three local slots: the render params data and the two included cards.
        super(bindingComponent, root, 3);
        this.bottomCard = bottomCard;
        this.layout = layout;
        this.fab = fab;
        this.layoutSysaVia = layoutSysaVia;
        this.mapView = mapView;
        this.chatButton = chatButton;
        this.topCard = topCard;
        this.cancelTripButton = cancelTripButton;
    }

    public EvneVoViewModel getViewModel() {
        return viewModel;
    }
}
