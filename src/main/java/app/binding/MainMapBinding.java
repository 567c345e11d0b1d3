/*
 * Holds the views and included card bindings of a trip map screen, plus a TripViewModel slot, for
 * a concrete subclass to bind. The constructor only stores what it is given. The superclass is
 * told of eight local observable fields, so a subclass can register observables under ids 0 to 7.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.sytavia.TripViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvonix.widget.map.yandex.YandexMapView;

public abstract class MainMapBinding extends ViewDataBinding {
    /**
     * Included layouts arrive as their own bindings, so their views are reached through these
     * objects rather than held directly.
     */
    public final TwoButtonBinding bottomCard;
    public final ItemDetailBinding topCard;
    public final TextStateBaseBinding centerCard;
    public final FloatingActionButton followButton;
    public final InfoRowBinding layoutSysaVia;
    public final ConstraintLayout mapContainer;
    public final YandexMapView mapView;
    public final FrameLayout nextTripFrameLayout;
    public final SwitchCompat nextTripSwitch;
    public final CardView nextTripSwitchCardView;
    public final AppCompatButton actionButton;
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatTextView statusText;
    public final ViewModelBinding routeSelector;
    public final PlainBinding2 routeSelectorInvisible;
    /**
     * Not final and left unset by the constructor, so it stays null until it is assigned
     * elsewhere.
     */
    public TripViewModel mViewModel;

    /**
     * Arguments are stored in the order given. Swapping two arguments of the same type would still
     * compile but would attach the wrong view to a field.
     */
    public MainMapBinding(Object obj, View view, TwoButtonBinding twoButtonBinding, ItemDetailBinding tripTopCardBinding, TextStateBaseBinding tripCenterCardBinding, FloatingActionButton floatingActionButton, InfoRowBinding extraPanelBinding, ConstraintLayout constraintLayout, YandexMapView yandexMapView, FrameLayout frameLayout, SwitchCompat switchCompat, CardView cardView, AppCompatButton appCompatButton, CoordinatorLayout coordinatorLayout, AppCompatTextView appCompatTextView, ViewModelBinding routeSelectorBinding, PlainBinding2 routeSelectorInvisibleBinding) {
        super(obj, view, 8);
        this.bottomCard = twoButtonBinding;
        this.topCard = tripTopCardBinding;
        this.centerCard = tripCenterCardBinding;
        this.followButton = floatingActionButton;
        this.layoutSysaVia = extraPanelBinding;
        this.mapContainer = constraintLayout;
        this.mapView = yandexMapView;
        this.nextTripFrameLayout = frameLayout;
        this.nextTripSwitch = switchCompat;
        this.nextTripSwitchCardView = cardView;
        this.actionButton = appCompatButton;
        this.coordinatorLayout = coordinatorLayout;
        this.statusText = appCompatTextView;
        this.routeSelector = routeSelectorBinding;
        this.routeSelectorInvisible = routeSelectorInvisibleBinding;
    }
}
