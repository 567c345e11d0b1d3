/*
 * Single-argument Kotlin callback whose constructor stores a target and a kind number; invoke
 * casts both to what that kind expects and runs one screen action. The branches clear a chat
 * input, forward a splash event, drop the other-toll row on the end-trip screen, open the fragment
 * for an onboarding step, place the active-trip map pin and set a route title. Every branch
 * returns the Unit value held in unit. Any kind outside 0 to 4 sets the title.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.binding.RecyclerListBinding2;
import app.binding.ScreenLayoutBinding;
import app.binding.MainMapBinding;
import app.binding.MapBinding4;
import app.endtrip.EndTripFragment;
import app.onboarding.ApplyOnboardingFragment;
import app.ui.fragment.ContactInfoFragment;
import app.document.DocumentListFragment;
import app.ui.applicationstatus.ApplicationStatusFragment;
import app.sytavia.SytaViaFragment;
import app.routeselect.RouteSelectionFragment;
import com.lorvonix.ui.splash.SplashViewModel;
import app.bundle.BundleExtensions;
import kotlin.jvm.internal.Intrinsics;
import app.extensions.GenericExtensionsKt;
import app.location2.LatLon;
import widget.map.MapIcon;
import ui.base2.BaseDialogFragment;
import ui.base2.ViewModelFragment;

import com.lorvonix.domain.model.CandidateApplicationStepType;
import com.lorvonix.domain.model.TollRoadType;
import com.lorvonix.widget.map.yandex.YandexMapView;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.Unit;

public final class ViewActionHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ViewActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((Boolean) obj).booleanValue();
                ((EditText) ((RecyclerListBinding2) ((ChatFragment) this.target).getBinding()).header.input).getText().clear();

                return unit;
            case 1:
                ((SplashViewModel) this.target).onEvent();

                return unit;
            case 2:
                // Only a true value removes anything; false leaves the toll rows in place.
                if (((Boolean) obj).booleanValue()) {
                    LinearLayout layoutEndTripTollFees = ((ScreenLayoutBinding) ((EndTripFragment) this.target).getBinding()).bottomLayout;
                    Intrinsics.checkNotNullExpressionValue(layoutEndTripTollFees, "layoutEndTripTollFees");
                    // The tagged view is removed by its index, and only when it is found, so an
                    // empty layout or one with no OTHER row is left unchanged.
                    if (layoutEndTripTollFees.getChildCount() > 0) {
                        View viewWithTag = layoutEndTripTollFees.findViewWithTag(TollRoadType.OTHER);
                        if (viewWithTag != null) {
                            layoutEndTripTollFees.removeViewAt(layoutEndTripTollFees.indexOfChild(viewWithTag));
                        }
                    }
                }

                return unit;
            case 3:
                CandidateApplicationStepType stepType = (CandidateApplicationStepType) obj;
                Intrinsics.checkNotNullParameter(stepType, "it");
                ApplyOnboardingFragment applyOnboardingFragment = (ApplyOnboardingFragment) this.target;
                applyOnboardingFragment.getClass();
                Pair pair;
                // Each known step maps to a fragment and a tag for showFragment; any other step
                // type throws NoWhenBranchMatchedException.
                switch (stepType) {
                    case INITIAL:
                        pair = new Pair<>(new ContactInfoFragment(), "CONTACT_INFO_FRAGMENT");
                        break;
                    case DOCUMENT: {
                        Fragment documentFragment = new DocumentListFragment();
                        // The document list opens with show_warning set to true in its arguments.
                        documentFragment.setArguments(BundleExtensions.bundleOf(new Pair<>("show_warning", Boolean.TRUE)));
                        pair = new Pair<>(documentFragment, "DOCUMENT_LIST");
                        break;
                    }
                    case PENDING:
                        pair = new Pair<>(new ApplicationStatusFragment(), "APPLICATION_STATUS");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The first element is cast to ViewModelFragment, so each fragment created above
                // must be one.
                applyOnboardingFragment.showFragment((ViewModelFragment) pair.getFirst(), (String) pair.getSecond());

                return unit;
            case 4:
                LatLon activeTripLocation = (LatLon) obj;
                Intrinsics.checkNotNullParameter(activeTripLocation, "it");
                SytaViaFragment sytaViaFragment = (SytaViaFragment) this.target;
                MainMapBinding binding = (MainMapBinding) sytaViaFragment.getBinding();
                // mapMarkerProvider must be set before the pin is drawn, otherwise the Kotlin
                // uninitialized-property exception is thrown.
                if (sytaViaFragment.mapMarkerProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapMarkerProvider");
                    throw null;
                }
                YandexMapView yandexMapView = binding.mapView;
                Context requireContext = yandexMapView.getContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "getContext(...)");
                // Keyed "activeTrip" to keep it apart from the "nextTrip" pin, and drawn from a
                // different drawable resource.
                yandexMapView.updatePinMarker("activeTrip", activeTripLocation, new MapIcon(GenericExtensionsKt.drawableToBitmap(requireContext, 2131231099), 1.0f));

                return unit;
            default:
                // Reached by any kind other than 0 to 4; the same string becomes both the title
                // view's text and the toolbar title.
                String it = (String) obj;
                ((MapBinding4) ((RouteSelectionFragment) this.target).getBinding()).mTitleView.setText(it);
                ((MapBinding4) ((RouteSelectionFragment) this.target).getBinding()).mToolbarLayout.toolbar.setTitle(it);

                return unit;
        }
    }
}
