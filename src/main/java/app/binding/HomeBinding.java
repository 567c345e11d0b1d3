/*
 * Abstract holder for the home screen layout. The generated subclass maps each view and passes it
 * in, and the constructor stores it in a public final field. The HomeViewModel variable is
 * assigned later through setVariable. Four views, the route selection, its count and two highlight
 * views, are looked up by id on the root instead of being passed in. The 4 passed to super
 * reserves the observable field slots that HomeBindingImpl registers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.viewmodel.HomeViewModel;

import com.daltarix.android.library.widget.cardstack.CardStack;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvonix.R;
import com.lorvonix.ui.home.toggle.HomeAvailabilitySwitch;
import com.lorvonix.widget.layout.AutoClickerFrameLayout;
import com.lorvonix.widget.map.yandex.YandexMapView;

public abstract class HomeBinding extends androidx.databinding.ViewDataBinding {
    public final AutoClickerFrameLayout autoClickerLayout;
    public final HomeAvailabilitySwitch availabilitySwitch;
    public final AppCompatButton button;
    public final AppCompatTextView caption;
    public final CardStack cardStack;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final ConstraintLayout footer;
    public final ConstraintLayout headerLayout;
    public final AppCompatImageView iconImage;
    public final AppCompatImageView locateImage;
    /**
     * Set by HomeBindingImpl.setVariable for id 25 and read at the start of each executeBindings
     * pass; when it is null, every bound value falls back to false or null.
     */
    public HomeViewModel viewModel;
    public final FloatingActionButton fab;
    public final TextSwitcher messageSwitcher;
    public final LinearLayout actionsLayout;
    public final LinearLayout filtersLayout;
    public final ConstraintLayout mapContainer;
    public final TextView priceLabel;
    public final ComposeView composeView;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView statusText;
    public final AppCompatTextView priceText;
    public final YandexMapView mapView;
    public final LinearLayoutCompat leftPanel;
    public final LinearLayoutCompat rightPanel;
    public final View layoutRouteSelection;
    public final TextView textRouteSelectionCount;
    public final View miriNiaHighlight;
    public final View viewHomeMiriNiaShineAnimation;
    /** The same views as button, contentLayout and searchToolbar, under the names the hubs use. */
    public final AppCompatButton buttonHomePelneLinPayment;
    public final ConstraintLayout layoutCurrentMonthlySummary;
    public final InfoRowBinding layoutSysaVia;

    /**
     * The parameter order must match the super call in HomeBindingImpl. Swapping two parameters of
     * the same type, such as the several ConstraintLayouts, still compiles but wires the wrong
     * view.
     */
    public HomeBinding(Object obj, View view, AutoClickerFrameLayout autoClickerFrameLayout, AppCompatTextView appCompatTextView, AppCompatButton appCompatButton, CardStack cardStack, ConstraintLayout constraintLayout, ComposeView composeView, FloatingActionButton fab, AppCompatImageView appCompatImageView, LinearLayout linearLayout, ConstraintLayout constraintLayout2, InfoRowBinding infoRowBinding, LinearLayout linearLayout2, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, ConstraintLayout constraintLayout3, YandexMapView yandexMapView, AppCompatImageView appCompatImageView2, AppCompatTextView statusText, HomeAvailabilitySwitch homeAvailabilitySwitch, AppCompatTextView priceText, TextView priceLabel, TextSwitcher textSwitcher, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, ConstraintLayout constraintLayout5, View view2) {
        // The count of 4 matches the local field ids 0 to 3 that HomeBindingImpl registers for
        // hasAnnouncements, isReady, mapUpdates and mapLocations.
        super(obj, view, 4);
        this.autoClickerLayout = autoClickerFrameLayout;
        // title and searchToolbar are declared below the constructor; being final, each must be
        // assigned exactly once here.
        this.title = appCompatTextView;
        this.button = appCompatButton;
        this.cardStack = cardStack;
        this.contentLayout = constraintLayout;
        this.composeView = composeView;
        this.fab = fab;
        this.iconImage = appCompatImageView;
        this.actionsLayout = linearLayout;
        this.headerLayout = constraintLayout2;
        this.searchToolbar = infoRowBinding;
        this.filtersLayout = linearLayout2;
        this.leftPanel = linearLayoutCompat;
        this.rightPanel = linearLayoutCompat2;
        this.mapContainer = constraintLayout3;
        this.mapView = yandexMapView;
        this.locateImage = appCompatImageView2;
        this.statusText = statusText;
        this.availabilitySwitch = homeAvailabilitySwitch;
        this.priceText = priceText;
        this.priceLabel = priceLabel;
        this.messageSwitcher = textSwitcher;
        this.subtitle = appCompatTextView3;
        this.caption = appCompatTextView4;
        this.footer = constraintLayout5;
        this.divider = view2;
        // These four are found by id on the root rather than passed in. findViewById returns null
        // when an id is absent from this view tree, so callers must expect null.
        this.layoutRouteSelection = view.findViewById(R.id.layoutRouteSelection);
        this.textRouteSelectionCount = view.findViewById(R.id.textRouteSelectionCount);
        this.miriNiaHighlight = view.findViewById(R.id.miriNiaHighlight);
        this.viewHomeMiriNiaShineAnimation = view.findViewById(R.id.viewHomeMiriNiaShineAnimation);
        this.buttonHomePelneLinPayment = appCompatButton;
        this.layoutCurrentMonthlySummary = constraintLayout;
        this.layoutSysaVia = infoRowBinding;
    }

    public final InfoRowBinding searchToolbar;

    public final AppCompatTextView title;
}
