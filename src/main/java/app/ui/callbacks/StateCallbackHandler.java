/*
 * Dispatches one-argument callbacks for several screens and a floating widget service, choosing
 * the body by caseId and casting the stored target to the type that case needs. Cases 0 through 10
 * are explicit, and any other number runs the default branch, which sets a trip request title.
 * Several branches read late-initialised fields and throw an uninitialized-property exception when
 * those are still null. Case 1 wraps its work in a try block whose catch passes any Throwable to
 * rethrow. That lets checked exceptions from sending a PendingIntent leave invoke without being
 * declared.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.ListAdapter;

import app.analytics.EventTracker;
import ui.base2.BaseDialogFragment;
import app.binding.AnimatedTextBinding2;
import app.binding.FrameRecyclerBinding;
import app.binding.RecyclerListBinding2;
import app.binding.SwitchRowBaseBinding;
import app.bundle.BundleExtensions;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.socket3.DateFormats;
import cancel.reason.ui.CancelReasonsDialogFragment;
import app.dispatch.FragmentEventDispatcher;
import app.callbacks2.DocumentInfoFragment;
import app.driver.JwtDriverId;
import app.extensions.GenericExtensionsKt;
import app.extensions.IntentExtensionsKt;
import app.service.floating.FloatingWidgetService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.home.viewmodel.HomeFragment;
import kotlin.Pair;
import kotlin.Unit;
import app.paymentchannel.PaymentChannelFragment;
import zenralix.ZenraLixFragment;
import mirinia.MiriNiaFragment;
import app.ui.common3.ResetPasswordActivationFragment;
import app.trip.request.TripRequestFragment;

import com.lorvonix.domain.model.TripOfferUIModel;
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel;
import com.lorvonix.domain.model.uimodel.MiriNiaDTO;
import com.lorvonix.ui.deeplink.DeepLinkIntentFactory;
import com.lorvonix.ui.login.login.LoginFragment;
import com.lorvonix.ui.splash.SplashActivity;
import com.lorvonix.ui.trip.TripActivity;

import java.util.Date;
import java.util.List;

public final class StateCallbackHandler implements Function1 {
    // Selects which callback body runs for the wrapped target.
    public final int caseId;
    /**
     * Object the chosen case casts and acts on. For case 2 it is a URL string rather than a UI
     * component.
     */
    public final Object target;

    /**
     * Nothing ties the target type to the case number, so a mismatch only fails when invoke casts
     * it.
     */
    public StateCallbackHandler(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                Boolean bool = (Boolean) obj;
                // A null Boolean fails here before any view is touched.
                Intrinsics.checkNotNull(bool);
                boolean zBooleanValue = bool.booleanValue();
                ChatFragment chatFragment = (ChatFragment) this.target;
                SwitchRowBaseBinding switchRowBaseBinding = ((RecyclerListBinding2) chatFragment.getBinding()).emptyState;
                View translateContainer = switchRowBaseBinding.rowContainer;
                Intrinsics.checkNotNullExpressionValue(translateContainer, "translateContainer");
                // False makes the container INVISIBLE, which keeps its layout space, unlike GONE.
                translateContainer.setVisibility(zBooleanValue ? View.VISIBLE : View.INVISIBLE);
                // When the row is hidden, the subtitle is set to an empty string instead of
                // keeping its old text.
                String string = zBooleanValue ? chatFragment.getString(2132017333) : "";
                switchRowBaseBinding.subtitleView.setText(string);
                // The title is start-aligned when the row is shown and centred when it is hidden.
                switchRowBaseBinding.titleView.setGravity(zBooleanValue ? Gravity.START : Gravity.CENTER);
                return Unit.INSTANCE;
            case 1:
                // The clicked view is only null-checked; nothing else reads it.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                try {
                    FloatingWidgetService floatingWidgetService = (FloatingWidgetService) this.target;
                    // The pending flag is cleared before any branch, so it is false whichever path
                    // follows.
                    floatingWidgetService.getOfferState().pendingOffer = false;
                    // The stored offer is shown only when it exists, the offer state is active,
                    // and its id equals the current offer trip id. In every other case the
                    // service's pending intent is sent instead.
                    if (floatingWidgetService.tripOffer != null && floatingWidgetService.getOfferState().active.get()) {
                        String tripId = floatingWidgetService.getOfferTripId().getValue();
                        TripOfferUIModel offer = floatingWidgetService.tripOffer;
                        // Example: with a current trip id "A" and a stored offer whose id is "A",
                        // the offer is shown and then cleared. With "B" the pending intent is sent
                        // and the stored offer is kept.
                        if (Intrinsics.areEqual(tripId, offer != null ? offer.getId() : null)) {
                            TripOfferUIModel pendingOffer = floatingWidgetService.tripOffer;
                            if (pendingOffer != null) {
                                floatingWidgetService.showOffer(pendingOffer);
                            }
                            // Because the offer is cleared after it is shown, a second click in
                            // the same state takes the else path and sends the pending intent.
                            floatingWidgetService.tripOffer = null;
                        } else {
                            IntentExtensionsKt.getServicePendingIntent(floatingWidgetService).send();
                        }
                    } else {
                        IntentExtensionsKt.getServicePendingIntent(floatingWidgetService).send();
                    }
                    // Analytics and driver id must both be set. Either one missing throws only
                    // after the offer handling above has already run.
                    EventTracker eventTracker = floatingWidgetService.analytics;
                    if (eventTracker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    JwtDriverId jwtDriverId = floatingWidgetService.driverId;
                    if (jwtDriverId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("driverId");
                        throw null;
                    }
                    Pair driverIdPair = new Pair<>("driverId", GenericExtensionsKt.orEmpty(jwtDriverId.getDriverId()));
                    // The date comes from the current time in the pattern shown. Like driver id
                    // and trip id, it passes through orEmpty before it goes into the event map.
                    Pair datePair = new Pair<>("date", GenericExtensionsKt.orEmpty(DateFormats.INSTANCE.formatDate(new Date(), "yyyy-MM-dd HH:mm.ss", null)));
                    Pair tripIdPair = new Pair<>("tripId", GenericExtensionsKt.orEmpty(floatingWidgetService.getOfferTripId().getValue()));
                    // All three values are logged together in one map under the event name
                    // FloatingWidget.
                    eventTracker.logEvent("FloatingWidget", MapsKt.mapOf(driverIdPair, datePair, tripIdPair));
                    return Unit.INSTANCE;
                } catch (Throwable th2) {
                    // rethrow never returns normally; the throw statement only lets Java see that
                    // this branch ends here.
                    throw rethrow(th2);
                }
            case 2:
                WebView webView = (WebView) obj;
                Intrinsics.checkNotNullParameter(webView, "webView");
                // Here the target is the URL itself, loaded into whichever WebView the caller
                // supplies.
                webView.loadUrl((String) this.target);
                return Unit.INSTANCE;
            case 3:
                MiriNiaDTO dto = (MiriNiaDTO) obj;
                Intrinsics.checkNotNullParameter(dto, "dto");
                // The chosen DTO reaches the new fragment under ARG_REGION_CHOICE, and the home
                // fragment shows that fragment with the given tag.
                Bundle bundleOf = BundleExtensions.toBundle(new Pair<>("ARG_REGION_CHOICE", dto));
                MiriNiaFragment miriNiaFragment = new MiriNiaFragment();
                ((HomeFragment) this.target).showFragment(miriNiaFragment, "MiriNiaFragment", bundleOf);
                return Unit.INSTANCE;
            case 4:
                boolean zBooleanValue2 = ((Boolean) obj).booleanValue();
                SplashActivity splashActivity = (SplashActivity) this.target;
                // True shows and starts the loading animation only if it is not already visible.
                // False hides it with GONE and cancels it only if it is visible. These visibility
                // checks keep a repeated value from restarting or re-cancelling the animation.
                if (zBooleanValue2) {
                    AnimatedTextBinding2 animatedTextBinding2 = splashActivity.binding;
                    if (animatedTextBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View lottieLoading = animatedTextBinding2.animation;
                    Intrinsics.checkNotNullExpressionValue(lottieLoading, "lottieLoading");
                    if (lottieLoading.getVisibility() != View.VISIBLE) {
                        AnimatedTextBinding2 animatedTextBinding22 = splashActivity.binding;
                        if (animatedTextBinding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        animatedTextBinding22.animation.setVisibility(View.VISIBLE);
                        AnimatedTextBinding2 animatedTextBinding23 = splashActivity.binding;
                        if (animatedTextBinding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        animatedTextBinding23.animation.playAnimation();
                    }
                }
                if (!zBooleanValue2) {
                    AnimatedTextBinding2 animatedTextBinding24 = splashActivity.binding;
                    if (animatedTextBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View lottieLoading2 = animatedTextBinding24.animation;
                    Intrinsics.checkNotNullExpressionValue(lottieLoading2, "lottieLoading");
                    if (lottieLoading2.getVisibility() == View.VISIBLE) {
                        AnimatedTextBinding2 animatedTextBinding25 = splashActivity.binding;
                        if (animatedTextBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        animatedTextBinding25.animation.setVisibility(View.GONE);
                        AnimatedTextBinding2 animatedTextBinding26 = splashActivity.binding;
                        if (animatedTextBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        animatedTextBinding26.animation.cancelAnimation();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                // On true, the dismiss callback runs first if it is set, and then the dialog is
                // dismissed. False does nothing.
                if (((Boolean) obj).booleanValue()) {
                    CancelReasonsDialogFragment cancelReasonsDialogFragment = (CancelReasonsDialogFragment) this.target;
                    Function0<Unit> function0 = cancelReasonsDialogFragment.onDismissed;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    cancelReasonsDialogFragment.dismiss();
                }
                return Unit.INSTANCE;
            case 6:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                ((ResetPasswordActivationFragment) this.target).getViewModel().getCodeInput().setValue(it2);
                return Unit.INSTANCE;
            case 7:
                Bitmap it3 = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                DocumentInfoFragment documentInfoFragment = (DocumentInfoFragment) this.target;
                // Order matters: the bitmap is posted to the view model, the parent manager's top
                // entry is popped, and only then is the document fragment added.
                documentInfoFragment.viewModel().bitmapState.postValue(it3);
                documentInfoFragment.getParentFragmentManager().popBackStack();
                documentInfoFragment.addDocumentFragment();
                return Unit.INSTANCE;
            case 8:
                ZenraLixUIModel it4 = (ZenraLixUIModel) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                // The rating model goes under "zenraLix" in the extras of the rebuilt stack. The
                // hosting activity then finishes if it is still attached.
                Bundle bundleOf2 = BundleExtensions.toBundle(new Pair<>("zenraLix", it4));
                LoginFragment loginFragment = (LoginFragment) this.target;
                DeepLinkIntentFactory deepLinkIntentFactory = loginFragment.deepLinkParser;
                if (deepLinkIntentFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deepLinkResolver");
                    throw null;
                }
                Activity activity = loginFragment.getActivity();
                // The stack is built from the activity's current intent, or from null when the
                // fragment is detached, merged with the extras bundle.
                deepLinkIntentFactory.buildStackWithExtras(activity != null ? activity.getIntent() : null, bundleOf2).startActivities();
                Activity activity2 = loginFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
            case 9:
                List list = (List) obj;
                ListAdapter paymentChannelAdapter = ((PaymentChannelFragment) this.target).paymentChannelAdapter;
                // A missing adapter throws the uninitialized-property exception rather than
                // ignoring the list.
                if (paymentChannelAdapter != null) {
                    paymentChannelAdapter.submitList(list);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentChannelAdapter");
                throw null;
            case 10:
                TripOfferUIModel newOffer = (TripOfferUIModel) obj;
                Intrinsics.checkNotNullParameter(newOffer, "newOffer");
                // The dispatcher is created with the offer and case 9 and applied to the intent
                // before it starts. When the fragment has no activity, nothing is started.
                FragmentEventDispatcher fragmentEventDispatcher = new FragmentEventDispatcher(newOffer, 9);
                Context contextActivity = ((ZenraLixFragment) this.target).getActivity();
                if (contextActivity != null) {
                    Intent intent = new Intent(contextActivity, TripActivity.class);
                    fragmentEventDispatcher.invoke(intent);
                    contextActivity.startActivity(intent, null);
                }
                return Unit.INSTANCE;
            default:
                String title = (String) obj;
                // A null title leaves the current text unchanged.
                if (title != null) {
                    ((FrameRecyclerBinding) ((TripRequestFragment) this.target).getBinding()).titleText.setText(title);
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows checked exceptions (such as from PendingIntent.send) without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as an unchecked type at the call site, so checked
        // throwables pass through undeclared. The RuntimeException return type exists only so
        // callers can write throw.
        throw (T) thrown;
    }
}
