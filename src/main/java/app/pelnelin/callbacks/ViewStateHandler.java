/*
 * Pushes observed values into screen views through one Kotlin Function1, with kind choosing among
 * six branches. The branches set the payment subtitle, forward a toll road choice to the end-trip
 * view model, fill the loyalty stats header, clear cached routes on the map screen, show or hide
 * the SysaVia layout, and send the user back to login. No state is kept between calls, and each
 * branch returns Unit.INSTANCE.
 */
package app.pelnelin.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.extensions.NoOpIntentHandler;
import app.extensions.GenericExtensionsKt;
import app.extensions.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.binding.TripMapBinding;
import app.binding.PerformanceStatsBinding;
import app.endtrip.EndTripFragment;
import app.loyalty2.LiveDataForwarder;
import app.loyalty2.LoyaltyFragment;
import app.loyalty2.MenuItemClickAction;
import app.menu.MenuFragment;
import app.sytavia.SytaViaFragment;
import evnevo.EvneVoFragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lorvonix.domain.model.DegreeRatePerformance;
import com.lorvonix.domain.model.DegreeStatusInfoDTO;
import com.lorvonix.domain.model.DegreeTripPerformance;
import com.lorvonix.domain.model.uimodel.CurrentStatsDTO;
import com.lorvonix.domain.model.uimodel.TollRoadDTO;
import com.lorvonix.ui.login.LoginActivity;
import com.lorvonix.ui.performance.header.view.PerformanceStatView;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;

/**
 * One Function1 shared by several screens. kind picks the branch and fixes the type that
 * target and obj must have, so a mismatched pair fails with ClassCastException.
 */
public final class ViewStateHandler implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * Argument order is target first, then kind. Kinds 0 to 4 have their own cases, and any other
     * value takes the default logout branch.
     */
    public ViewStateHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String subtitle = (String) obj;
                PelneLinPaymentActivity paymentActivity = (PelneLinPaymentActivity) this.target;
                paymentActivity.getBinding().subtitleView.setText(subtitle);
                return Unit.INSTANCE;
            case 1:
                TollRoadDTO tollRoad = (TollRoadDTO) obj;
                Intrinsics.checkNotNullParameter(tollRoad, "it");
                ((EndTripFragment) this.target).getViewModel().onTollRoadSelected(tollRoad);
                return Unit.INSTANCE;
            case 2:
                CurrentStatsDTO currentStatsDTO = (CurrentStatsDTO) obj;
                // A null stats value fails this check before any view is touched.
                Intrinsics.checkNotNull(currentStatsDTO);
                LoyaltyFragment loyaltyFragment = (LoyaltyFragment) this.target;
                PerformanceStatsBinding currentStats = loyaltyFragment.getBinding().stats;
                currentStats.firstText.setText(currentStatsDTO.getTitle());
                currentStats.secondText.setText(currentStatsDTO.getWarning());
                TextView statsInfoTextView = currentStats.thirdText;
                Intrinsics.checkNotNullExpressionValue(statsInfoTextView, "statsInfoTextView");
                // The click listeners are bound to this emission's stats object on every call.
                ViewExtensionsKt.setOnSingleClickListener(statsInfoTextView, new MenuItemClickAction(loyaltyFragment, currentStatsDTO, 0));
                DegreeTripPerformance tripPerformance = currentStatsDTO.getTripPerformance();
                // Each optional section is made visible only when its data is present and is never
                // hidden here. A section shown by an earlier emission therefore stays visible when
                // a later one lacks its data.
                if (tripPerformance != null) {
                    PerformanceStatView tripPerformanceView = currentStats.firstStat;
                    Intrinsics.checkNotNull(tripPerformanceView);
                    tripPerformanceView.setVisibility(View.VISIBLE);
                    tripPerformanceView.setTitle(tripPerformance.getTitle());
                    int count = tripPerformance.getCount();
                    int nextCount = tripPerformance.getNextCount();
                    // Counts are shown as plain decimal strings: a count of 7 and a next count of
                    // 10 become "7" and "10".
                    tripPerformanceView.setCurrentStat(String.valueOf(count));
                    tripPerformanceView.setTargetStat(String.valueOf(nextCount));
                }
                DegreeRatePerformance ratePerformance = currentStatsDTO.getRatePerformance();
                if (ratePerformance != null) {
                    PerformanceStatView ratePerformanceView = currentStats.secondStat;
                    Intrinsics.checkNotNull(ratePerformanceView);
                    ratePerformanceView.setVisibility(View.VISIBLE);
                    ratePerformanceView.setTitle(ratePerformance.getTitle());
                    ratePerformanceView.setStatValues(ratePerformance.getCurrent(), ratePerformance.getNext());
                }
                DegreeStatusInfoDTO info = currentStatsDTO.getInfo();
                if (info != null) {
                    ConstraintLayout root = loyaltyFragment.getBinding().headerContainer.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    root.setVisibility(View.VISIBLE);
                    // The info message is parsed as HTML, so markup in it renders as formatting.
                    loyaltyFragment.getBinding().headerContainer.firstText.setText(GenericExtensionsKt.fromHtmlCompat(info.getMessage()));
                    TextView detailTextview = loyaltyFragment.getBinding().headerContainer.secondText;
                    Intrinsics.checkNotNullExpressionValue(detailTextview, "detailTextview");
                    ViewExtensionsKt.setOnSingleClickListener(detailTextview, new LiveDataForwarder(0, loyaltyFragment, info));
                }
                return Unit.INSTANCE;
            case 3:
                // A false value is ignored; only true clears the route cache.
                if (!((Boolean) obj).booleanValue()) {
                    return Unit.INSTANCE;
                }
                ((SytaViaFragment) this.target).getRouteCache().onRoutesCleared();
                return Unit.INSTANCE;
            case 4:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                View layoutSysaVia = ((TripMapBinding) ((EvneVoFragment) this.target).getBinding()).layoutSysaVia.root;
                Intrinsics.checkNotNullExpressionValue(layoutSysaVia, "layoutSysaVia");
                // GONE is used rather than INVISIBLE, so the hidden layout takes no space.
                layoutSysaVia.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            default:
                // Any emitted value sends the user back to the login screen.
                ((Boolean) obj).booleanValue();
                NoOpIntentHandler logoutCallback = NoOpIntentHandler.INSTANCE;
                FragmentActivity activity = ((MenuFragment) this.target).getActivity();
                // Nothing happens when the fragment is detached from its activity.
                if (activity != null) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so the login
                    // screen becomes its only activity; finish then ends the current activity as
                    // well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    logoutCallback.invoke(intent);
                    activity.startActivity(intent, null);
                    activity.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
