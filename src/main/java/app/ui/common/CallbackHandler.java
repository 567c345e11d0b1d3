/*
 * Adapts one of several UI callbacks to a Kotlin one-argument function: switchId, fixed at
 * construction, picks the case, captured is the screen or view model it acts on, and the invoke
 * argument is the emitted value. The cases fill the past-trips list and stop its refresh, show a
 * banner message, open the payment screen, launch a deep-link back stack and close the splash, pop
 * a child back stack, navigate back to the document list, or clear a plate state. Every case
 * returns Unit.
 */
package app.ui.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.home.viewmodel.HomeFragment;
import app.home.viewmodel.IntentExtrasConfigurer;
import app.revenue2.DailyRevenueFragment;
import app.feedback2.AutoHideBanner;
import app.callbacks2.DocumentInfoFragment;
import app.trip4.DocumentUploadFragment;
import app.binding.RecyclerRefreshBinding;
import app.binding.RecyclerListBinding3;
import app.vehicleinfo.ui.VehicleInfoViewModel;
import ui.base2.BaseDialogFragment;

import com.lorvonix.ui.deeplink.DeepLinkIntentFactory;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;
import com.lorvonix.ui.splash.SplashActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

public final class CallbackHandler implements Function1 {

    /**
     * Cases 0 to 5 are explicit, and any other value runs the plate case.
     */
    public final int switchId;

    /**
     * Each case casts this to its own receiver type, so a mismatched switchId and captured pair
     * fails with ClassCastException.
     */
    public final Object captured;

    public CallbackHandler(final Object captured, int switchId) {
        this.switchId = switchId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(final Object value) {
        final Object obj = this.captured;
        switch (this.switchId) {
            case 0: {
                final List list = (List) value;
                final PastCallsFragment pastCallsFragment = (PastCallsFragment) obj;
                final ListAdapter pastTripListAdapter = pastCallsFragment.pastTripsAdapter;
                // An adapter that was never set throws UninitializedPropertyAccessException before
                // anything is submitted.
                if (pastTripListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pastTripsAdapter");
                    throw null;
                }
                pastTripListAdapter.submitList(list);
                Intrinsics.checkNotNull(list);
                // Any loaded list, empty too, stops the refresh spinner.
                ((RecyclerRefreshBinding) pastCallsFragment.getBinding()).refreshLayout.setRefreshing(false);
                return Unit.INSTANCE;
            }
            case 1: {
                final String s = (String) value;
                Intrinsics.checkNotNullParameter(s, "it");
                final DailyRevenueFragment dailyRevenueFragment = (DailyRevenueFragment) obj;
                final AutoHideBanner autoHideBanner = dailyRevenueFragment.analyticsFactory;
                if (autoHideBanner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toastProvider");
                    throw null;
                }
                final CoordinatorLayout listLayout = ((RecyclerListBinding3) dailyRevenueFragment.getBinding()).coordinator;
                Intrinsics.checkNotNullExpressionValue(listLayout, "mainLayout");
                // attachTo runs before every show, so the banner always targets the fragment's
                // current coordinator layout.
                autoHideBanner.attachTo(listLayout);
                autoHideBanner.show(s);
                return Unit.INSTANCE;
            }
            case 2: {
                // Unboxing throws NullPointerException on a null value.
                final boolean booleanValue = (Boolean) value;
                final HomeFragment vm = (HomeFragment) obj;
                vm.getClass();
                final IntentExtrasConfigurer intentExtrasConfigurer = new IntentExtrasConfigurer(booleanValue);
                final Context context = vm.getActivity();
                // A detached fragment has no activity, so the payment screen is not started and
                // the callback just returns.
                if (context != null) {
                    final Intent launchableIntent = new Intent(context, PelneLinPaymentActivity.class);
                    intentExtrasConfigurer.invoke(launchableIntent);
                    context.startActivity(launchableIntent, (Bundle)null);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ((Boolean) value).getClass();
                final SplashActivity splashScreenActivity = (SplashActivity) obj;
                final DeepLinkIntentFactory deepLinkResolver = splashScreenActivity.deepLinkHandler;
                if (deepLinkResolver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deepLinkResolver");
                    throw null;
                }
                final Intent intent = splashScreenActivity.getIntent();
                // startActivities runs before finish, which removes the splash activity after the
                // deep-link back stack is launched.
                deepLinkResolver.buildBackStack(intent, null).startActivities();
                splashScreenActivity.finish();
                return Unit.INSTANCE;
            }
            // The boolean is only unboxed, and popBackStack is asynchronous and pops the top child
            // entry.
            case 4: {
                ((Boolean) value).booleanValue();
                ((DocumentInfoFragment) obj).getChildFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 5: {
                // Only the View's non-nullness is checked before the fragment goes back to
                // "DOCUMENT_LIST".
                Intrinsics.checkNotNullParameter((View) value, "it");
                ((DocumentUploadFragment) obj).navigateBack("DOCUMENT_LIST");
                return Unit.INSTANCE;
            }
            default: {
                final String plate = (String) value;
                // Only a non-empty plate clears plateState to null, and null or "" leaves it
                // unchanged.
                if (plate != null && plate.length() != 0) {
                    ((VehicleInfoViewModel) obj).plateState.setValue(null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
