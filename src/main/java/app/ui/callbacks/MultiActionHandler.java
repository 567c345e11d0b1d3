/*
 * Routes one Kotlin callback to one of nine UI reactions chosen by the type fixed at construction,
 * casting the untyped target to the fragment, toolbar or view model that branch needs. The
 * branches show a chat banner, run a toolbar back action, toggle home, map and trip views,
 * continue splash start-up, request a reference photo, open a payment web view, start candidate
 * login and publish smart-route status. Each call returns Unit and keeps no state between calls.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.HomeBinding;
import app.binding.MainMapBinding;
import app.binding.RecyclerListBinding2;
import app.bundle.BundleExtensions;
import app.endtrip.EndTripFragment;
import app.extensions.GenericExtensionsKt;
import app.home.viewmodel.HomeFragment;
import app.sysaVia.SysaViaWebViewFragment;
import app.onboarding.ApplyOnboardingFragment;
import app.sytavia.SytaViaFragment;
import app.routeselect.RouteSelectionFragment;
import com.lorvonix.ui.splash.SplashViewModel;
import app.feedback2.AutoHideBanner;
import callback.Action;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import com.lorvonix.domain.model.uimodel.CancelSmartRouteUIModel;
import com.lorvonix.domain.model.uimodel.SytaViaUIModel;
import com.lorvonix.ui.account.verifyprofile.verificationinfo.VerificationInfoFragment;
import com.lorvonix.widget.toolbar.TransparentToolbar;
import androidx.lifecycle.ViewModelKt;
import ui.injection.VerifyProfileViewModel;

public final class MultiActionHandler implements Function1 {

    public final int type;
    public final Object target;

    /**
     * Takes target before type, the reverse of the FragmentActionHandler2 constructor.
     */
    public MultiActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {

            case 0: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");

                ChatFragment fragment = (ChatFragment) this.target;
                // autoHideBanner is late-initialised; using this branch before it is set throws
                // UninitializedPropertyAccessException.
                AutoHideBanner topToastProvider = fragment.autoHideBanner;
                if (topToastProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("topToastProvider");
                    throw null;
                }
                ConstraintLayout mainLayout = ((RecyclerListBinding2) fragment.getBinding()).contentContainer;
                Intrinsics.checkNotNullExpressionValue(mainLayout, "mainLayout");
                // The banner is attached to the content container on every call, before show, so
                // it appears in the current binding's layout.
                topToastProvider.attachTo(mainLayout);
                topToastProvider.show(it);
                return Unit.INSTANCE;
            }

            case 1: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");

                Action backListener = ((TransparentToolbar) this.target).getBackListener();
                // With no back listener set, the tap does nothing.
                if (backListener != null) {
                    backListener.run();
                }
                return Unit.INSTANCE;
            }

            case 2: {
                // Unboxing throws NullPointerException on a null argument.
                boolean booleanValue = ((Boolean) obj).booleanValue();

                View view = ((HomeBinding) ((HomeFragment) this.target).getBinding()).buttonHomePelneLinPayment;
                Intrinsics.checkNotNullExpressionValue(view, "buttonHomePelneLinPayment");
                // A hidden button is GONE, so it takes no layout space.
                view.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }

            case 3: {
                Unit it2 = (Unit) obj;

                // An unauthenticated session ends start-up at once by posting true to
                // startupEvent; only an authenticated one restores the session. The Unit argument
                // is not used.
                if (!((SplashViewModel) this.target).sessionStatus.isAuthenticated()) {
                    GenericExtensionsKt.postSuccess(((SplashViewModel) this.target).startupEvent, true);
                    return Unit.INSTANCE;
                }
                ((SplashViewModel) this.target).restoreSession();
                return Unit.INSTANCE;
            }

            case 4: {
                View it3 = (View) obj;
                Intrinsics.checkNotNullParameter(it3, "it");

                // Posts an empty success so observers of the reference photo request are
                // triggered; no data is passed with it.
                GenericExtensionsKt.postEmptySuccess(((VerificationInfoFragment) this.target).getVerifyProfileViewModel().getReferencePhotoRequest());
                return Unit.INSTANCE;
            }

            case 5: {
                // Only true acts and false is ignored; the shared state is reset before the web
                // view is shown.
                if (((Boolean) obj).booleanValue()) {
                    ((EndTripFragment) this.target).getSharedViewModel().resetState();
                    // The localised screen name is passed as argFromScreenName together with
                    // argFromPayment true.
                    String string = ((EndTripFragment) this.target).getString(2132017651);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ((EndTripFragment) this.target).showFragment(new SysaViaWebViewFragment(), "SysaViaWebViewFragment", BundleExtensions.bundleOf(new Pair("argFromPayment", true), new Pair("argFromScreenName", string)), false);
                }
                return Unit.INSTANCE;
            }

            case 6: {
                View it4 = (View) obj;
                Intrinsics.checkNotNullParameter(it4, "it");

                ((ApplyOnboardingFragment) this.target).candidateLogin(true);
                return Unit.INSTANCE;
            }

            case 7: {
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull(bool);
                boolean booleanValue2 = bool.booleanValue();
                Bundle arguments2 = ((SytaViaFragment) this.target).getArguments();
                // Nothing changes unless the arguments hold an SytaViaUIModel under
                // "activeTrip".
                if (arguments2 != null) {
                    Parcelable parcelable2 = arguments2.getParcelable("activeTrip");
                    SytaViaUIModel activeTrip = (SytaViaUIModel) (parcelable2 instanceof SytaViaUIModel ? parcelable2 : null);
                    if (activeTrip != null) {
                        View view2 = ((MainMapBinding) ((SytaViaFragment) this.target).getBinding()).mapView;
                        Intrinsics.checkNotNullExpressionValue(view2, "mapView");
                        // The map and the follow button both follow the flag.
                        view2.setVisibility(booleanValue2 ? View.VISIBLE : View.GONE);
                        View view3 = ((MainMapBinding) ((SytaViaFragment) this.target).getBinding()).followButton;
                        Intrinsics.checkNotNullExpressionValue(view3, "locationIcon");
                        view3.setVisibility(booleanValue2 ? View.VISIBLE : View.GONE);
                        // The next-trip switch card is only ever shown here, when there is no next
                        // trip and the map is visible; hiding the map does not hide it.
                        if (activeTrip.getNextTrip() == null && booleanValue2) {
                            View view4 = ((MainMapBinding) ((SytaViaFragment) this.target).getBinding()).nextTripSwitchCardView;
                            Intrinsics.checkNotNullExpressionValue(view4, "nextTripSwitchCardView");
                            view4.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                CancelSmartRouteUIModel it5 = (CancelSmartRouteUIModel) obj;
                // The model must be non-null; its remaining count and visibility are forwarded
                // unchanged.
                Intrinsics.checkNotNullParameter(it5, "it");

                ((RouteSelectionFragment) this.target).publishSmartRouteStatus(it5.getRemainingCount(), it5.getVisibility());
                return Unit.INSTANCE;
            }
        }
    }
}
