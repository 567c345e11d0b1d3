/*
 * Handles a package-button press given a terms flag and a plan. It acts only when the plan is
 * non-null and the view model's current state is Plans. It then logs a ClickPackageButton
 * analytics event and launches either a warning coroutine, when terms are not accepted, or the
 * plan dialog coroutine, when they are. Otherwise it does nothing beyond returning Unit.
 */
package app.subscription3;

import app.analytics.EventTracker;
import app.driver.JwtDriverId;
import app.extensions.GenericExtensionsKt;
import app.location3.AnalyticsReporter;
import app.socket3.DateFormats;
import com.lorvonix.domain.model.uimodel.SubscriptionPlanItemUiModel;
import androidx.lifecycle.ViewModelKt;
import java.util.Date;
import java.util.LinkedHashMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlanSubscribeHandler implements kotlin.jvm.functions.Function2 {
    public final SubscriptionViewModel viewModel;

    public PlanSubscribeHandler(SubscriptionViewModel subscriptionViewmodel) {
        this.viewModel = subscriptionViewmodel;
    }

    @Override
    public final Object invoke(Object areTermsAccepted, Object plan) {
        // Unboxing throws NullPointerException when the terms flag is null.
        boolean terms = ((Boolean) ((Boolean) areTermsAccepted)).booleanValue();
        SubscriptionPlanItemUiModel subscriptionPlanItemUiModel = (SubscriptionPlanItemUiModel) plan;
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        if (subscriptionPlanItemUiModel != null) {
            Object subscriptionState = subscriptionViewModel.getUiStateFlow().getValue();
            // The state is read once from the flow's current value, and presses outside Plans log
            // nothing.
            if (subscriptionState instanceof SubscriptionState.Plans) {
                String planCode = subscriptionPlanItemUiModel.getCode();
                AnalyticsReporter analyticsReporter = subscriptionViewModel.getSubscriptionTracker();
                analyticsReporter.getClass();
                // The code is checked here, so a null code throws before any event is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(planCode, "planCode");
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // putIfNotNull leaves out any key whose value is null. The LinkedHashMap keeps the
                // keys in insertion order: date, driverId, packageType, termsAccepted.
                GenericExtensionsKt.putIfNotNull(linkedHashMap, "date", DateFormats.INSTANCE.formatDate(new Date(), "yyyy-MM-dd HH:mm.ss", null));
                GenericExtensionsKt.putIfNotNull(linkedHashMap, "driverId", ((JwtDriverId) analyticsReporter.driverId).getDriverId());
                GenericExtensionsKt.putIfNotNull(linkedHashMap, "packageType", planCode);
                // Stored as the string true or false.
                GenericExtensionsKt.putIfNotNull(linkedHashMap, "termsAccepted", String.valueOf(terms));
                ((EventTracker) analyticsReporter.analytics).logEvent("ClickPackageButton", linkedHashMap);
                // Both branches launch in the view model's scope with default start, so the
                // coroutine ends when that scope is cancelled.
                if (!terms) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(subscriptionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartSubscriptionPlanWarning(subscriptionViewModel, null));
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(subscriptionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartSubscriptionPlanDialog(subscriptionViewModel, subscriptionPlanItemUiModel, null));
                }
            }
        } else {
            subscriptionViewModel.getClass();
        }
        return kotlin.Unit.INSTANCE;
    }
}
