/*
 * Dispatches one-argument callbacks from a single class: the action id chosen at construction
 * picks a branch, and the target and argument are cast to that branch's types. The branches
 * refresh the monthly revenue chart while keeping its selection, open a receipt action sheet or a
 * slip, navigate between screens, launch an intent sender, handle a back press in a dialog,
 * forward a picked location, and call submitCode with null. Every branch returns Unit.INSTANCE.
 */
package app.chart;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.IntentSenderRequest;
import androidx.core.os.BundleKt;
import androidx.lifecycle.MutableLiveData;

import events.Event;
import app.extensions.GenericExtensionsKt;
import app.hilt2.SearchQueryFragment;
import app.home.viewmodel.HomeFragment;
import app.location2.LatLon;
import app.map.EventSink;
import app.picker.BottomSheetFactory;
import app.picker.BottomSheetLiveData;
import app.screen.ScreenCallback;
import ui.base2.BaseDialogFragment;
import app.ui.common2.ItemLabelResolver;
import app.ui.common2.ItemSelectionHandler;
import app.ui.common2.PelneLinRevenueFragment;
import app.ui.common2.PelneLinRevenueViewModel;
import com.lorvonix.domain.model.uimodel.BarChartUIModel;
import com.lorvonix.domain.model.uimodel.EvneVoUIModel;
import com.lorvonix.ui.splash.SplashActivity;
import com.lorvonix.ui.trip.TripActivity;
import otpvalidation.OtpValidationFragment;
import evnevo.EvneVoFragment;
import pelnelin.revenue.PelneLinRevenueItem;
import app.receipt.ReceiptAction;

import java.util.HashSet;
import java.util.List;

// One class for several callbacks; actionId selects which one this instance runs.
public final class ResultHandlerLambda implements Function1 {
    /**
     * Values 0 to 6 pick a case; any other value runs the default branch.
     */
    public final int actionId;
    public final Object target;

    public ResultHandlerLambda(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                // Case 0 receives new chart data; the list must not be null, and the adapter must
                // already be set, or Kotlin's lateinit error is thrown.
                List list = (List) obj;
                MonthlyRevenueFragment monthlyRevenueFragment = (MonthlyRevenueFragment) this.target;
                MonthlyRevenueAdapter monthlyRevenueAdapter = monthlyRevenueFragment.revenueAdapter;
                if (monthlyRevenueAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("revenueAdapter");
                    throw null;
                }
                Intrinsics.checkNotNull(list);
                ScreenCallback screenCallback = new ScreenCallback(monthlyRevenueFragment, 1);
                // A selection of 0 or an empty list skips reporting the selected model. A selection
                // past the end of a new list moves to its last item.
                if (monthlyRevenueAdapter.getSelectedPosition() != 0 && !list.isEmpty()) {
                    // Example: with selection 5 and a 3-item list, min(5, 2) gives 2, so the
                    // adapter redraws positions 5 and 2 and reports item 2; these steps run
                    // against the old list, before the new one is submitted.
                    int selected = Math.min(monthlyRevenueAdapter.getSelectedPosition(), list.size() - 1);
                    BarChartUIModel barChartUIModel = (BarChartUIModel) list.get(selected);
                    int previous = monthlyRevenueAdapter.getSelectedPosition();
                    if (selected != previous) {
                        monthlyRevenueAdapter.setSelectedPosition(selected);
                        HashSet<Integer> set = monthlyRevenueAdapter.getAnimatedPositions();
                        set.add(Integer.valueOf(previous));
                        monthlyRevenueAdapter.notifyItemChanged(previous);
                        int current = monthlyRevenueAdapter.getSelectedPosition();
                        set.add(Integer.valueOf(current));
                        monthlyRevenueAdapter.notifyItemChanged(current);
                    }
                    monthlyRevenueAdapter.getOnItemClick().invoke(barChartUIModel);
                }
                // submitList diffs the lists asynchronously, and the runnable runs once the new
                // list is committed, passing the position selected at that moment to the screen
                // callback.
                monthlyRevenueAdapter.submitList(list, new SelectedItemRunnable(screenCallback, monthlyRevenueAdapter));
                return Unit.INSTANCE;
            case 1:
                // Case 1 handles a tap on a revenue item: voidable items post a bottom sheet
                // listing every receipt action, while others go straight to showing the slip. Both
                // paths pass the item's session token, its signed total and the app version code.
                PelneLinRevenueItem pelneLinRevenueItem = (PelneLinRevenueItem) obj;
                Intrinsics.checkNotNullParameter(pelneLinRevenueItem, "it");
                PelneLinRevenueFragment pelneLinRevenueFragment = (PelneLinRevenueFragment) this.target;
                PelneLinRevenueViewModel viewModel = pelneLinRevenueFragment.getViewModel();
                Context context = pelneLinRevenueFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                long appVersionCode = GenericExtensionsKt.getAppVersionCode(context);
                String sessionToken = pelneLinRevenueItem.getSessionToken();
                Intrinsics.checkNotNullParameter(sessionToken, "url");
                String totalAmountWithSign = pelneLinRevenueItem.getTotalAmountWithSign();
                Intrinsics.checkNotNullParameter(totalAmountWithSign, "amount");
                if (pelneLinRevenueItem.getVoidable()) {
                    // The sheet config is wrapped in an Event and posted with postValue, which may
                    // be called off the main thread; observers receive it on the main thread.
                    MutableLiveData value = (BottomSheetLiveData) viewModel.getLazyResult().getValue();
                    BottomSheetFactory.SheetConfig sheetConfig = new BottomSheetFactory.SheetConfig<>();
                    sheetConfig.onSelect = new ItemSelectionHandler(viewModel, sessionToken, totalAmountWithSign, appVersionCode);
                    sheetConfig.title = viewModel.getResources().getString(2132017925);
                    sheetConfig.items = kotlin.collections.ArraysKt.toList(ReceiptAction.values());
                    ItemLabelResolver itemLabelResolver = viewModel.getItemLabelResolver();
                    Intrinsics.checkNotNullParameter(itemLabelResolver, "value");
                    sheetConfig.labeler = itemLabelResolver;
                    value.postValue(new Event<>(sheetConfig));
                } else {
                    viewModel.onReceiptAction(ReceiptAction.SHOW_SLIP, sessionToken, totalAmountWithSign, appVersionCode);
                }
                return Unit.INSTANCE;
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Case 2 ignores its argument and opens the search screen with CREATE_ROUTE set to
                // true, passing false as the last argument, unlike the trip navigations.
                homeFragment.navigate(new SearchQueryFragment(), "MAP_SEARCH_QUERY", BundleKt.bundleOf(new Pair<>("CREATE_ROUTE", Boolean.TRUE)), false);
                return Unit.INSTANCE;
            case 3:
                PendingIntent pendingIntent = (PendingIntent) obj;
                Intrinsics.checkNotNullParameter(pendingIntent, "it");
                SplashActivity splashActivity = (SplashActivity) this.target;
                // Case 3 starts the pending intent's sender through the activity's result
                // launcher, with no fill-in intent and zero for the flag mask and values.
                IntentSender intentSender = pendingIntent.getIntentSender();
                Intrinsics.checkNotNullExpressionValue(intentSender, "pendingIntent.intentSender");
                splashActivity.getIntentSenderLauncher().launch(new IntentSenderRequest(intentSender, null, 0, 0));
                return Unit.INSTANCE;
            case 4:
                EvneVoUIModel evneVoUIModel = (EvneVoUIModel) obj;
                Intrinsics.checkNotNullParameter(evneVoUIModel, "it");
                TripActivity tripActivity = (TripActivity) this.target;
                // Case 4 opens EvneVoFragment, copying the startChat extra from the launching
                // intent (false if absent) into the bundle next to the trip model.
                Bundle bundleOf = BundleKt.bundleOf(new Pair<>("activeTrip", evneVoUIModel));
                bundleOf.putBoolean("startChat", tripActivity.getTripArgs().getIntent().getBooleanExtra("startChat", false));
                tripActivity.navigate(new EvneVoFragment(), "TRIP_EVNEVO", bundleOf, true);
                return Unit.INSTANCE;
            case 5:
                // Case 5 is the body of a back-press callback: it disables itself before calling
                // onBackPressed, so the dispatcher skips this callback and the press goes to the
                // next handler instead of coming back here.
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) this.target;
                if (baseDialogFragment != null) {
                    onBackPressedCallback.setEnabled(false);
                    ComponentActivity activity = baseDialogFragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                // Case 6 unpacks a pair of location and label and forwards both to the event sink.
                Pair pair = (Pair) obj;
                ((SearchQueryFragment) this.target).getEventSink().emitLocation((LatLon) pair.component1(), (String) pair.component2());
                return Unit.INSTANCE;
            default:
                // Default: any click calls submitCode with null instead of a typed code.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((OtpValidationFragment) this.target).submitCode(null);
                return Unit.INSTANCE;
        }
    }
}
