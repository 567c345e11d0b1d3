/*
 * Routes one Kotlin single-argument callback, used as an observer, to one of ten actions chosen by
 * kind on a target such as a fragment, activity or form field. Each branch casts the target and
 * argument to its own types and returns Unit. The branches toggle views, send dialog events, open
 * web views, report verification failure, clear form errors, navigate to an agreement page, show a
 * permission dialog, show a map location and remove an expired trip offer. That last, default
 * branch removes the offer with the given id, then either runs the expiry coroutine when no offers
 * remain or republishes the rest with a count of the valid ones.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.MutableLiveData;

import com.lorvonix.domain.model.TripOfferUIModel;
import com.lorvonix.ui.account.verifyprofile.verifyfailed.VerificationStepsFragment;
import com.lorvonix.ui.main.MainActivity;

import app.navigation.AgreementResult;
import app.agreement.AgreementWebViewFragment;
import app.binding.RecyclerListBinding2;
import app.binding.MainMapBinding;
import contact.ContactUsFragment;
import app.extensions.GenericExtensionsKt;
import app.home.viewmodel.HomeFragment;
import app.sysaVia.SysaViaWebViewFragment;
import app.location2.LatLon;
import app.sytavia.SytaViaFragment;
import evnevo.EvneVoFragment;
import app.trip.request.OnOfferExpiredContinuationKt;
import app.trip.request.OnOfferExpiredDelayContinuationKt;
import com.lorvonix.ui.trip.request.TripRequestViewModel;
import app.trip.request.TripRequestFragment;
import ui.input.FormField;
import ui.injection.VerificationResult;
import ui.injection.VerifyProfileViewModel;
import dialog.sheet.ViewModelBottomSheetFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SpreadBuilder;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Observer callback whose behaviour is selected by {@code kind}.
 */
public final class ObserverDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // Hidden state used by kinds 0 and 7.
        int hiddenVisibility = View.GONE;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                Boolean visible = (Boolean) arg;
                View warningChatTextView = ((RecyclerListBinding2) ((ChatFragment) target).getBinding()).titleText;
                warningChatTextView.setVisibility(visible.booleanValue() ? View.VISIBLE : hiddenVisibility);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean open = Boolean.TRUE;
                // Any argument triggers this: a one-shot true event is sent on the contact view
                // model's dialog LiveData.
                app.extensions.LiveDataExtensionsKt.sendEvent(((ContactUsFragment) target).getViewModel().mutableDialog, open);
                return Unit.INSTANCE;
            }
            case 2:
                // Only true opens the web view, passing the screen name under argFromScreenName.
                if ((Boolean) arg) {
                    HomeFragment homeFragment = (HomeFragment) target;
                    String screenName = homeFragment.getString(2132017652);
                    homeFragment.showFragment(new SysaViaWebViewFragment(), "SysaViaWebViewFragment", BundleKt.bundleOf(new Pair<>("argFromScreenName", screenName)), false);
                }

                return Unit.INSTANCE;
            case 3:
                ((VerificationStepsFragment) target).getVerifyProfileViewModel().showResult(false, VerificationResult.UNKNOWN_ERROR);
                return Unit.INSTANCE;
            case 4: {
                String text = (String) arg;
                // Null or empty text leaves the field's error as it is; any typed text clears it.
                if (text != null && text.length() != 0) {
                    ((FormField) target).setErrorMessage(null);
                }

                return Unit.INSTANCE;
            }
            case 5: {
                AgreementResult result = (AgreementResult) arg;
                ViewModelBottomSheetFragment sheet = (ViewModelBottomSheetFragment) target;
                // The sheet is dismissed first, then navigates to the agreement web view with a
                // bundle holding result_key followed by every pair in result.extras.
                sheet.dismiss();
                AgreementWebViewFragment webViewFragment = new AgreementWebViewFragment();
                SpreadBuilder spreadBuilder = new SpreadBuilder(2);
                spreadBuilder.add(new Pair<>("result_key", result.result));
                spreadBuilder.addSpread(result.extras);
                sheet.navigateTo(webViewFragment, "AGREEMENT_WEBVIEW", BundleKt.bundleOf((Pair[]) spreadBuilder.toArray(new Pair[spreadBuilder.size()])));
                return Unit.INSTANCE;
            }
            case 6: {
                ((Boolean) arg).booleanValue();
                ((MainActivity) target).showPermissionDialog();
                return Unit.INSTANCE;
            }
            case 7: {
                Boolean visible = (Boolean) arg;
                View layoutSysaVia = ((MainMapBinding) ((SytaViaFragment) target).getBinding()).layoutSysaVia.getRoot();
                layoutSysaVia.setVisibility(visible.booleanValue() ? View.VISIBLE : hiddenVisibility);
                return Unit.INSTANCE;
            }
            case 8: {
                Pair pair = (Pair) arg;
                ((EvneVoFragment) target).mapController.getValue().showLocation((LatLon) pair.getFirst(), (String) pair.getSecond());
                return Unit.INSTANCE;
            }
            default: {
                String id = (String) arg;
                TripRequestViewModel viewModel = ((TripRequestFragment) target).getViewModel();
                Iterator iterator = ((Iterable) viewModel.offers).iterator();
                Object candidate;
                // Linear search for the first offer whose id equals the argument; if none matches,
                // candidate ends as null and nothing changes.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!id.equals(((TripOfferUIModel) candidate).getId()));

                TripOfferUIModel model = (TripOfferUIModel) candidate;
                if (model != null) {
                    Iterable<TripOfferUIModel> offers = (Iterable) viewModel.offers;
                    // Whether any remaining offer is a next trip, checked before removal
                    boolean hasNextTrip = false;
                    if (!(offers instanceof Collection) || !((Collection) offers).isEmpty()) {
                        for (TripOfferUIModel offer : offers) {
                            if (offer.isNextTrip()) {
                                hasNextTrip = true;
                                break;
                            }
                        }
                    }

                    // Removal comes after the next-trip scan, so the removed offer still counts:
                    // if it was the only next trip, hasNextTrip stays true.
                    viewModel.offers.remove(model);
                    // With no offers left, the expiry coroutine gets the next-trip flag; otherwise
                    // the list is republished and a delayed follow-up coroutine runs.
                    if (viewModel.offers.isEmpty()) {
                        final boolean isFirstStep = hasNextTrip;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OnOfferExpiredContinuationKt.onOfferExpired(viewModel, isFirstStep, (kotlin.coroutines.Continuation) continuation));
                    } else {
                        viewModel.offersLiveData.setValue(viewModel.offers);
                        MutableLiveData<String> offerCountText = viewModel.offerCountText;
                        // Only valid offers are counted: with three remaining offers of which two
                        // are valid, the count text is formatted with 2.
                        ArrayList validOffers = new ArrayList<>();
                        for (Object offer : (Iterable) viewModel.offers) {
                            if (((TripOfferUIModel) offer).isValid()) {
                                validOffers.add(offer);
                            }
                        }

                        Object[] formatArgs = {validOffers.size()};
                        offerCountText.setValue(viewModel.context.getString(2132017795, formatArgs));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OnOfferExpiredDelayContinuationKt.onOfferExpiredDelay(viewModel, (kotlin.coroutines.Continuation) continuation));
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
