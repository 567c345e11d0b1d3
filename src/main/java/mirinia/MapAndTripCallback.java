/*
 * A Function1 that dispatches on actionId to one of six reactions. The main branch mirrors a zone
 * list onto the map: it submits the zones to the fragment's list and, for each zone, creates or
 * updates a polygon plus a placemark for selected zones, tracked by zone id in the fragment's map
 * item map. Other branches replace the "other" toll fee entry in the payment view model, put
 * monthly summary extras on an Intent, trigger a socket fallback, open a URL as a deep link, and
 * clear the next trip from the trip screen. The zone branch needs bottomSheetBehavior to have been
 * stored by BottomSheetRunnable before the first zone list arrives.
 */
package mirinia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ui.base2.ViewModelFragment;
import app.binding.MainMapBinding;
import app.extensions.GenericExtensionsKt;
import app.extensions.IntentExtensionsKt;
import app.extensions.ViewExtensionsKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import listeners.ResourceColorResolver;
import app.sytavia.SytaViaFragment;
import app.socket2.SocketConnection;
import app.pelnelin.callbacks.PelneLinPaymentViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorvonix.domain.model.TollRoadType;
import com.lorvonix.domain.model.uimodel.SytaViaUIModel;
import com.lorvonix.domain.model.uimodel.MiriNiaZoneUIModel;
import com.lorvonix.domain.model.uimodel.TollRoadDTO;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;
import com.lorvonix.widget.map.yandex.YandexMapView;
import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class MapAndTripCallback implements Function1 {
    // Selects which of the callbacks below this instance runs.
    public final int actionId;
    /**
     * Receiver of the callback; its type depends on actionId, for example a MiriNiaFragment for 0
     * or a String summary id for 2.
     */
    public final Object target;

    public MapAndTripCallback(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Used only by case 1's search, where it counts positions up to the first OTHER entry.
        int index = 0;
        Object obj2 = this.target;
        switch (this.actionId) {
            case 0:
                {
                    List zones = (List) obj;
                    Intrinsics.checkNotNullParameter(zones, "zones");
                    MiriNiaFragment miriNiaFragment = (MiriNiaFragment) obj2;
                    // Emptiness is read before submitList replaces the list. When the previous
                    // list was empty, the sheet is collapsed and made non-hideable, even if the
                    // new zone list is also empty.
                    boolean isEmpty = ((MiriNiaAdapter) miriNiaFragment.getBinding().recycler.getAdapter()).getCurrentList().isEmpty();
                    ((MiriNiaAdapter) miriNiaFragment.getBinding().recycler.getAdapter()).submitList(zones);
                    if (isEmpty) {
                        BottomSheetBehavior bottomSheetBehavior = miriNiaFragment.bottomSheetBehavior;
                        if (bottomSheetBehavior == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                            throw null;
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        BottomSheetBehavior bottomSheetBehavior2 = miriNiaFragment.bottomSheetBehavior;
                        if (bottomSheetBehavior2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                            throw null;
                        }
                        // After this the sheet can no longer be hidden, so later calls leave the
                        // collapsed or expanded state to the user.
                        bottomSheetBehavior2.setHideable(false);
                    }
                    // Zones are only added or updated here; map items for zones missing from the
                    // new list stay on the map and in mapItems.
                    for (MiriNiaZoneUIModel miriNiaZoneUIModel : (List<MiriNiaZoneUIModel>) zones) {
                        LinkedHashMap<String, MiriNiaMapItem> linkedHashMap = miriNiaFragment.getMapItems();
                        MiriNiaMapItem existingItem = linkedHashMap.get(miriNiaZoneUIModel.getId());
                        Lazy markerFactory = miriNiaFragment.markerFactory;
                        // A zone without an item gets a new polygon from the zone's points, with
                        // no holes.
                        if (existingItem == null) {
                            PolygonMapObject addPolygon = ((MapObjectCollection) markerFactory.getValue())
                                    .addPolygon(new Polygon(new LinearRing(miriNiaZoneUIModel.getPoints()), EmptyList.INSTANCE));
                            Intrinsics.checkNotNullExpressionValue(addPolygon, "addPolygon(...)");
                            PlacemarkMapObject placemarkMapObject;
                            // A selected zone gets the selected fill and a placemark at its
                            // origin; an unselected zone gets the other fill and no placemark.
                            if (miriNiaZoneUIModel.isSelected()) {
                                addPolygon.setFillColor(ResourceColorResolver.resolve(miriNiaFragment.requireContext(), 2131100954));
                                MapObjectCollection mapObjectCollection = (MapObjectCollection) markerFactory.getValue();
                                Point origin = miriNiaZoneUIModel.getOrigin();
                                Context requireContext = miriNiaFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                                placemarkMapObject = mapObjectCollection.addPlacemark(origin,
                                        ImageProvider.fromBitmap(GenericExtensionsKt.drawableToBitmap(requireContext, 2131231204)));
                            } else {
                                addPolygon.setFillColor(ResourceColorResolver.resolve(miriNiaFragment.requireContext(), 2131099675));
                                placemarkMapObject = null;
                            }
                            addPolygon.setStrokeWidth(miriNiaFragment.getResources().getDimension(2131166244));
                            addPolygon.setStrokeColor(ResourceColorResolver.resolve(miriNiaFragment.requireContext(), 2131100953));
                            ZoneMapTapListener tapListener;
                            // The item records the selection, polygon, placemark and tap listener,
                            // and the same listener is registered on the polygon so taps reach the
                            // fragment with this zone.
                            MiriNiaMapItem miriNiaMapItem = new MiriNiaMapItem(miriNiaZoneUIModel.isSelected(), addPolygon,
                                    placemarkMapObject, tapListener = new ZoneMapTapListener(miriNiaFragment, miriNiaZoneUIModel));
                            addPolygon.addTapListener(tapListener);
                            linkedHashMap.put(miriNiaZoneUIModel.getId(), miriNiaMapItem);
                            continue;
                        }
                        // This lookup returns the same item as existingItem; if the stored
                        // selection already equals the zone's, nothing is redrawn.
                        MiriNiaMapItem miriNiaMapItem2 = linkedHashMap.get(miriNiaZoneUIModel.getId());
                        if (miriNiaMapItem2 != null && miriNiaMapItem2.isSelected == miriNiaZoneUIModel.isSelected()) {
                            continue;
                        }
                        boolean isSelected = miriNiaZoneUIModel.isSelected();
                        PolygonMapObject polygonMapObject = existingItem.polygonMapObject;
                        // When the zone becomes selected, the fill is recolored and a fresh
                        // placemark is added at the zone's origin.
                        if (isSelected) {
                            polygonMapObject.setFillColor(ResourceColorResolver.resolve(miriNiaFragment.requireContext(), 2131100954));
                            Context requireContext2 = miriNiaFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                            ImageProvider imageProvider = ImageProvider.fromBitmap(GenericExtensionsKt.drawableToBitmap(requireContext2, 2131231204));
                            PlacemarkMapObject addPlacemark = ((MapObjectCollection) markerFactory.getValue())
                                    .addPlacemark(miriNiaZoneUIModel.getOrigin(), imageProvider);
                            Intrinsics.checkNotNullExpressionValue(addPlacemark, "addPlacemark(...)");
                            existingItem.placeMarkMapObject = addPlacemark;
                        } else {
                            polygonMapObject.setFillColor(ResourceColorResolver.resolve(miriNiaFragment.requireContext(), 2131099675));
                            // When the zone is deselected, its placemark is removed from the
                            // collection and cleared, if it had one.
                            PlacemarkMapObject placemarkMapObject2 = existingItem.placeMarkMapObject;
                            if (placemarkMapObject2 != null) {
                                ((MapObjectCollection) markerFactory.getValue()).remove(placemarkMapObject2);
                                existingItem.placeMarkMapObject = null;
                            }
                        }
                        // The stored selection is updated so the next call compares against the
                        // state now drawn.
                        existingItem.isSelected = miriNiaZoneUIModel.isSelected();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int otherFee = (Integer) obj;
                    PelneLinPaymentViewModel pelneLinPaymentViewModel = ((PelneLinPaymentActivity) obj2).getViewModel();
                    // The loading event is posted as false before the fee list changes.
                    app.extensions.LiveDataExtensionsKt.postEvent(pelneLinPaymentViewModel.loadingEvent, Boolean.FALSE);
                    ArrayList tollRoads = pelneLinPaymentViewModel.tollRoads;
                    Iterator iterator = tollRoads.iterator();
                    // Find the previous "other" fee entry, if any.
                    while (true) {
                        // The search leaves index at the position of the first OTHER entry, or -1
                        // when there is none; for [bridge, other, tunnel] it stops at 1.
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((TollRoadDTO) iterator.next()).getKey() == TollRoadType.OTHER) {
                            break;
                        }
                        index++;
                    }
                    if (index != -1) {
                        // index is an int, so this removes by position; the removed position is
                        // posted so observers can drop that row, and the total is recalculated.
                        tollRoads.remove(index);
                        Integer removedIndex = index;
                        app.extensions.LiveDataExtensionsKt.postEvent(pelneLinPaymentViewModel.removedIndexEvent, removedIndex);
                        pelneLinPaymentViewModel.calculateTotalFee();
                    }
                    // A fee of 0 or less only removes the old entry. A positive fee appends a new
                    // OTHER entry, so it always ends up last: with fee 150, [bridge, other,
                    // tunnel] becomes [bridge, tunnel, other].
                    if (otherFee > 0) {
                        String name = pelneLinPaymentViewModel.getResourceProvider().getString(2132018181);
                        // The entry has id "other", a localized name, the fee amount and both
                        // flags false.
                        TollRoadDTO tollRoadDTO = new TollRoadDTO("other", name, otherFee, TollRoadType.OTHER, false, false);
                        tollRoads.add(tollRoadDTO);
                        app.extensions.LiveDataExtensionsKt.postEvent(pelneLinPaymentViewModel.tollRoadEvent, tollRoadDTO);
                        pelneLinPaymentViewModel.calculateTotalFee();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // The argument is the Intent being configured for launchActivity, and the
                    // target is the summary id placed in its extras.
                    Intent intent = (Intent) obj;
                    Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                    intent.putExtra("selectedTab", 1);
                    intent.putExtra("openMonthlySummary", true);
                    intent.putExtra("monthlySummaryId", (String) obj2);
                    return Unit.INSTANCE;
                }
            case 3:
                // Only true calls the connection fallback; false returns without any effect.
                if ((Boolean) obj) {
                    ((SocketConnection) obj2).connectionFallback.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                {
                    String url = (String) obj;
                    Intrinsics.checkNotNullParameter(url, "it");
                    FragmentActivity activity = ((ViewModelFragment) obj2).getActivity();
                    if (activity != null) {
                        // The last flag is true only when the URL ends with ".pdf" in lowercase,
                        // because ignoreCase is false: "doc.pdf" gives true and "doc.PDF" gives
                        // false.
                        IntentExtensionsKt.openDeepLink(activity, url, true, StringsKt.endsWith(url, ".pdf", false));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean acceptNextTrip = (Boolean) obj;
                    SytaViaFragment sytaViaFragment = (SytaViaFragment) obj2;
                    // The parent's child back stack is popped first; without a parent fragment
                    // this step is skipped.
                    Fragment parentFragment = sytaViaFragment.getParentFragment();
                    if (parentFragment != null) {
                        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            childFragmentManager.popBackStack();
                        }
                    }
                    Bundle arguments = sytaViaFragment.getArguments();
                    SytaViaUIModel sytaViaUIModel;
                    if (arguments != null) {
                        Parcelable parcelable = arguments.getParcelable("activeTrip");
                        // A value of any other type counts as missing and leads to the null check
                        // below.
                        sytaViaUIModel = (SytaViaUIModel) (!(parcelable instanceof SytaViaUIModel) ? null : parcelable);
                    } else {
                        sytaViaUIModel = null;
                    }
                    // Throws when there are no arguments, or when "activeTrip" does not hold an
                    // SytaViaUIModel.
                    Intrinsics.checkNotNull(sytaViaUIModel);
                    // The cleared model is written back under the same key, so the fragment's
                    // arguments hold a trip without a next trip.
                    sytaViaUIModel.clearNextTrip();
                    Bundle arguments2 = sytaViaFragment.getArguments();
                    if (arguments2 != null) {
                        arguments2.putParcelable("activeTrip", sytaViaUIModel);
                    }
                    // The view model's next trip is dropped and the route cache is marked as
                    // loading.
                    sytaViaFragment.viewModel().nextTrip = null;
                    sytaViaFragment.getRouteCache().setLoading(true);
                    MainMapBinding mainMapBinding = (MainMapBinding) sytaViaFragment.getBinding();
                    View frameLayout = mainMapBinding.nextTripFrameLayout;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "nextTripFrameLayout");
                    // The next-trip frame and card are
                    // hidden, and the switch card is shown with its switch checked.
                    frameLayout.setVisibility(View.GONE);
                    View nextTripCardRoot = mainMapBinding.centerCard.getRoot();
                    Intrinsics.checkNotNullExpressionValue(nextTripCardRoot, "getRoot(...)");
                    nextTripCardRoot.setVisibility(View.GONE);
                    View cardView = ((MainMapBinding) sytaViaFragment.getBinding()).nextTripSwitchCardView;
                    Intrinsics.checkNotNullExpressionValue(cardView, "nextTripSwitchCardView");
                    cardView.setVisibility(View.VISIBLE);
                    ((MainMapBinding) sytaViaFragment.getBinding()).nextTripSwitch.setChecked(true);
                    YandexMapView yandexMapView = mainMapBinding.mapView;
                    yandexMapView.getClass();
                    // The second pin icon is cleared and every pin marker whose user data is
                    // "nextTrip" is removed.
                    yandexMapView.setSecondPinIcon(null);
                    yandexMapView.getPinMarkers().removeByUserData("nextTrip");
                    View topPanelRoot = mainMapBinding.topCard.getRoot();
                    Intrinsics.checkNotNullExpressionValue(topPanelRoot, "getRoot(...)");
                    // The map's focus area is animated to fit between the measured heights of the
                    // top and bottom panels.
                    float topHeight = ViewExtensionsKt.measureHeight(topPanelRoot);
                    View bottomPanelRoot = mainMapBinding.bottomCard.getRoot();
                    Intrinsics.checkNotNullExpressionValue(bottomPanelRoot, "getRoot(...)");
                    yandexMapView.animateFocusRect(topHeight, ViewExtensionsKt.measureHeight(bottomPanelRoot));
                    // Only true sets isDataLoading to false; on false the loading flag keeps its
                    // current value.
                    if (acceptNextTrip) {
                        sytaViaFragment.viewModel().isDataLoading.setValue(false);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
