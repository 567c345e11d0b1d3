/*
 * A Function1 that dispatches on actionId to one of ten UI reactions, casting the fixed target and
 * the argument to each branch's expected types. Branches post a fragment result and go back, show
 * or hide the soft keyboard, feed lists to ListAdapters, open web views, move a map pin, or store
 * a Boolean in a Compose state. The largest branch builds the end-trip toll fee dialog: it marks
 * which tunnel and bridge tolls the view model already holds, copies both lists into a Bundle, and
 * wires three callbacks back to the same fragment. Late-initialized fields are checked first and
 * throw UninitializedPropertyAccessException when unset, and each branch returns Unit.INSTANCE.
 */
package mirinia;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.TripMapBindingBase;
import app.binding.ScreenLayoutBinding;
import app.bundle.BundleExtensions;
import app.campaigns.CampaignsFragment;
import app.endtrip.EndTripFragment;
import app.endtrip.EndTripViewModel;
import events.Event;
import app.extensions.GenericExtensionsKt;
import app.home.viewmodel.HomeFragment;
import input.InputMethodProvider;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.sysaVia.SysaViaWebViewFragment;
import app.location2.LatLon;
import app.loyalty2.LoyaltyFragment;
import ui.main.MainViewModel;
import app.feedback2.IconFactory;
import app.sytavia.SytaViaFragment;
import app.hilt.fragment.PreferencesFragment;
import evnevo.EvneVoFragment;
import androidx.compose.runtime.MutableState;
import app.payment.TollFeeDialog;
import app.pelnelin.callbacks.ObservedValueHandler;
import app.pelnelin.callbacks.ViewStateHandler;

import com.lorvonix.domain.model.uimodel.TollRoadDTO;
import com.lorvonix.domain.model.uimodel.TollRoadUIModel;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;
import com.lorvonix.widget.map.yandex.YandexMapView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FragmentActionCallback implements Function1 {
    // Selects which of the callbacks below this instance runs.
    public final int actionId;
    /**
     * Receiver of the callback; its type depends on actionId, for example a
     * PelneLinPaymentActivity for 1 or a CampaignsFragment for the default branch.
     */
    public final Object target;

    public FragmentActionCallback(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null unless case 5 finds a toll options model with a bridge list.
        List<TollRoadDTO> bridgeTolls = null;
        Object obj2 = this.target;
        switch (this.actionId) {
            case 0:
                {
                    String message = (String) obj;
                    Intrinsics.checkNotNullParameter(message, "it");
                    Fragment miriNiaFragment = (MiriNiaFragment) obj2;
                    miriNiaFragment.getClass();
                    // The result is set before the back press is dispatched; if the fragment has
                    // no activity, the result is still set but no back navigation happens.
                    FragmentKt.setFragmentResult(miriNiaFragment, "KEY_REGION_CHOICE_TOAST_MESSAGE",
                            BundleExtensions.bundleOf(new Pair<>("ARG_REGION_CHOICE_TOAST_MESSAGE", message)));
                    ComponentActivity activity = miriNiaFragment.getActivity();
                    if (activity != null) {
                        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                        if (onBackPressedDispatcher != null) {
                            onBackPressedDispatcher.onBackPressed();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Unboxing throws on null. true shows the keyboard; false hides it from the
                    // binding's input field after checking that inputMethodProvider has been
                    // initialized.
                    boolean showKeyboard = (Boolean) obj;
                    PelneLinPaymentActivity pelneLinPaymentActivity = (PelneLinPaymentActivity) obj2;
                    if (showKeyboard) {
                        pelneLinPaymentActivity.showSoftKeyboard();
                    } else {
                        ScreenLayoutBinding binding = pelneLinPaymentActivity.getBinding();
                        InputMethodProvider inputMethodProvider = pelneLinPaymentActivity.inputMethodProvider;
                        if (inputMethodProvider == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("inputMethodProvider");
                            throw null;
                        }
                        inputMethodProvider.hideKeyboard(binding.inputField);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                // Only true navigates back; false returns without any effect.
                if ((Boolean) obj) {
                    ComponentActivity activity = ((PreferencesFragment) obj2).getActivity();
                    if (activity != null) {
                        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                        if (onBackPressedDispatcher != null) {
                            onBackPressedDispatcher.onBackPressed();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                {
                    boolean openWebPage = (Boolean) obj;
                    HomeFragment homeFragment = (HomeFragment) obj2;
                    if (openWebPage) {
                        // On true, the current open-web-page event's content is opened as a URL; a
                        // null event value means nothing opens.
                        Event event = (Event) homeFragment.viewModel().getOpenWebPage().getValue();
                        if (event != null) {
                            homeFragment.openWebView((String) event.getContent());
                        }
                    } else {
                        // On false, the home state is reset and TRUE is posted to the
                        // activity-scoped MainViewModel's location LiveData; postValue delivers it
                        // later on the main thread, not within this call.
                        homeFragment.viewModel().resetState();
                        MainViewModel mainViewModel = new ViewModelProvider(homeFragment.requireActivity()).get(MainViewModel.class);
                        mainViewModel.getLocation().postValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Boolean checked = (Boolean) obj;
                    // The call only unboxes as a null check; the same boxed Boolean is what the
                    // state receives.
                    checked.booleanValue();
                    ((MutableState) obj2).setValue(checked);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    EndTripFragment endTripFragment = (EndTripFragment) obj2;
                    ScreenLayoutBinding binding = (ScreenLayoutBinding) endTripFragment.getBinding();
                    InputMethodProvider inputMethodProvider = endTripFragment.inputMethodProvider;
                    if (inputMethodProvider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("inputMethodProvider");
                        throw null;
                    }
                    // The keyboard is hidden before the dialog is built, so it does not stay open
                    // over the dialog.
                    inputMethodProvider.hideKeyboard(binding.inputField);
                    EndTripViewModel viewModel = endTripFragment.getViewModel();
                    TollRoadUIModel tollRoadUIModel = viewModel.getTollRoadOptions();
                    List tunnelTolls;
                    if (tollRoadUIModel != null) {
                        tunnelTolls = tollRoadUIModel.getTunnelTolls();
                    } else {
                        tunnelTolls = null;
                    }
                    // Mark the tolls that are already chosen on the trip.
                    if (tunnelTolls != null) {
                        // Each DTO's selected flag is set true exactly when its id matches the id
                        // of some toll in getTollRoads(), and false otherwise. With selected ids
                        // [A] and tunnels [A, B], A becomes selected and B does not. The id list
                        // is rebuilt for every tunnel, so the work grows with tunnels times
                        // selected tolls.
                        for (TollRoadDTO tollRoadDTO : (List<TollRoadDTO>) tunnelTolls) {
                            String id = tollRoadDTO.getId();
                            ArrayList selectedTolls = viewModel.getTollRoads();
                            // The list is sized to the selected collection's size; 10 is used only
                            // when the argument is not a Collection.
                            ArrayList selectedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedTolls, 10));
                            for (TollRoadDTO selectedToll : (ArrayList<TollRoadDTO>) selectedTolls) {
                                selectedIds.add(selectedToll.getId());
                            }
                            tollRoadDTO.setSelected(selectedIds.contains(id));
                        }
                    }
                    List emptyList = EmptyList.INSTANCE;
                    // A missing tunnel list becomes the shared empty list, so the dialog always
                    // receives a list.
                    if (tunnelTolls == null) {
                        tunnelTolls = emptyList;
                    }
                    EndTripViewModel viewModel2 = endTripFragment.getViewModel();
                    TollRoadUIModel tollRoadUIModel2 = viewModel2.getTollRoadOptions();
                    if (tollRoadUIModel2 != null) {
                        bridgeTolls = tollRoadUIModel2.getBridgeTolls();
                    }
                    // Bridge tolls get the same marking, read from the view model a second time.
                    if (bridgeTolls != null) {
                        for (TollRoadDTO tollRoadDTO : bridgeTolls) {
                            String id = tollRoadDTO.getId();
                            ArrayList selectedTolls = viewModel2.getTollRoads();
                            ArrayList selectedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedTolls, 10));
                            for (TollRoadDTO selectedToll : (ArrayList<TollRoadDTO>) selectedTolls) {
                                selectedIds.add(selectedToll.getId());
                            }
                            tollRoadDTO.setSelected(selectedIds.contains(id));
                        }
                    }
                    List bridgeList = bridgeTolls != null ? bridgeTolls : emptyList;
                    // putParcelableArrayList needs ArrayLists, so both lists are copied; the
                    // copies are shallow and hold the same DTOs that were just marked.
                    ArrayList tunnelArrayList = new ArrayList<>((Collection) tunnelTolls);
                    ArrayList bridgeArrayList = new ArrayList<>((Collection) bridgeList);
                    int otherTollFee = endTripFragment.getViewModel().getOtherTollFee();
                    TollFeeDialog tollFeeDialog = new TollFeeDialog();
                    Bundle bundle = new Bundle();
                    // The bridge list, tunnel list and other fee travel to the dialog as its
                    // arguments under these three keys.
                    bundle.putParcelableArrayList("ARG_BRIDE_LIST", bridgeArrayList);
                    bundle.putParcelableArrayList("ARG_TUNNEL_LIST", tunnelArrayList);
                    bundle.putInt("ARG_OTHER_FEE", otherTollFee);
                    tollFeeDialog.setArguments(bundle);
                    // Each selection callback wraps the same end-trip fragment with its own action
                    // id, so tunnel, bridge and other-fee choices made in the dialog are routed
                    // back to that fragment.
                    tollFeeDialog.setOnTunnelSelected(new ViewUpdater(endTripFragment, 3));
                    tollFeeDialog.setOnBridgeSelected(new ViewStateHandler(endTripFragment, 1));
                    tollFeeDialog.setOnOtherFeeSelected(new ObservedValueHandler(endTripFragment, 2));
                    tollFeeDialog.show(endTripFragment.requireActivity().getSupportFragmentManager(), tollFeeDialog.getTag());
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    List loyaltyItems = (List) obj;
                    ListAdapter loyaltyAdapter = ((LoyaltyFragment) obj2).loyaltyAdapter;
                    if (loyaltyAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loyaltyAdapter");
                        throw null;
                    }
                    // submitList gives the new list to the ListAdapter, which diffs it against the
                    // current list before updating rows.
                    loyaltyAdapter.submitList(loyaltyItems);
                    return Unit.INSTANCE;
                }
            case 7:
                // Only true opens the screen; false returns without any effect.
                if ((Boolean) obj) {
                    SytaViaFragment sytaViaFragment = (SytaViaFragment) obj2;
                    String screenName;
                    // Which of two string resources becomes the screen name depends on whether
                    // supportEnabled currently holds true.
                    if (GenericExtensionsKt.isTrue((Boolean) sytaViaFragment.viewModel().supportEnabled.getValue())) {
                        screenName = sytaViaFragment.getString(2132017653);
                    } else {
                        screenName = sytaViaFragment.getString(2132017654);
                    }
                    Intrinsics.checkNotNull(screenName);
                    // The chosen screen name reaches the web view fragment under
                    // argFromScreenName.
                    sytaViaFragment.showFragment(new SysaViaWebViewFragment(), "SysaViaWebViewFragment",
                            BundleExtensions.bundleOf(new Pair<>("argFromScreenName", screenName)), false);
                }
                return Unit.INSTANCE;
            case 8:
                {
                    LatLon latLon = (LatLon) obj;
                    Intrinsics.checkNotNullParameter(latLon, "it");
                    EvneVoFragment evneVoFragment = (EvneVoFragment) obj2;
                    TripMapBindingBase tripMapBinding = (TripMapBindingBase) evneVoFragment.getBinding();
                    // mapMarkerProvider is only checked for initialization here; the pin icon
                    // itself comes from IconFactory using the map view's context.
                    if (evneVoFragment.mapMarkerProvider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mapMarkerProvider");
                        throw null;
                    }
                    YandexMapView yandexMapView = tripMapBinding.mapView;
                    Context context = yandexMapView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // The pin keyed CALL_LOCATION is moved to the incoming coordinate.
                    yandexMapView.updatePinMarker("CALL_LOCATION", latLon, IconFactory.INSTANCE.createPinMarkerIcon(context));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default branch handles every id above 8: the campaign list goes to the
                    // adapter, which must already be initialized.
                    List campaigns = (List) obj;
                    ListAdapter adapter = ((CampaignsFragment) obj2).adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.submitList(campaigns);
                    return Unit.INSTANCE;
                }
        }
    }
}
