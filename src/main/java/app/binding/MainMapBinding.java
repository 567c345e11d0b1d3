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

/**
 * Base for the main map layout. Included layouts appear as their own bindings: twoButtonBinding,
 * tripTopCard, tripCenterCard, extraPanel, routeSelector and routeSelectorInvisible. The rest are
 * plain views. All of them are final and set once here, so only viewModel can change later.
 */
public abstract class MainMapBinding extends ViewDataBinding {
    public final TwoButtonBinding twoButtonBinding;
    public final TripTopCardBinding tripTopCard;
    public final TripCenterCardBinding tripCenterCard;
    public final FloatingActionButton fab;
    public final ExtraPanelBinding extraPanel;
    public final ConstraintLayout rootLayout;
    public final YandexMapView mapView;
    public final FrameLayout contentFrame;
    public final SwitchCompat toggleSwitch;
    public final CardView infoCard;
    public final AppCompatButton actionButton;
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatTextView statusText;
    public final RouteSelectorBinding routeSelector;
    public final RouteSelectorInvisibleBinding routeSelectorInvisible;
    public TripViewModel viewModel;

    public MainMapBinding(Object obj, View view, TwoButtonBinding twoButtonBinding, TripTopCardBinding tripTopCardBinding, TripCenterCardBinding tripCenterCardBinding, FloatingActionButton floatingActionButton, ExtraPanelBinding extraPanelBinding, ConstraintLayout constraintLayout, YandexMapView yandexMapView, FrameLayout frameLayout, SwitchCompat switchCompat, CardView cardView, AppCompatButton appCompatButton, CoordinatorLayout coordinatorLayout, AppCompatTextView appCompatTextView, RouteSelectorBinding routeSelectorBinding, RouteSelectorInvisibleBinding routeSelectorInvisibleBinding) {
        // Eight local observable slots are reserved for the concrete binding's onFieldChange ids.
        super(obj, view, 8);
        this.twoButtonBinding = twoButtonBinding;
        this.tripTopCard = tripTopCardBinding;
        this.tripCenterCard = tripCenterCardBinding;
        this.fab = floatingActionButton;
        this.extraPanel = extraPanelBinding;
        this.rootLayout = constraintLayout;
        this.mapView = yandexMapView;
        this.contentFrame = frameLayout;
        this.toggleSwitch = switchCompat;
        this.infoCard = cardView;
        this.actionButton = appCompatButton;
        this.coordinatorLayout = coordinatorLayout;
        this.statusText = appCompatTextView;
        this.routeSelector = routeSelectorBinding;
        this.routeSelectorInvisible = routeSelectorInvisibleBinding;
    }
}
