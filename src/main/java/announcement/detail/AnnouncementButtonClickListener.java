/*
 * Handles a tap on an announcement button. It reads the announcement id from the fragment
 * arguments and logs an AnnouncementButtonClicked event through the fragment's view model. It then
 * opens a deeplink chosen by the button's action type. The id is read from the arguments at tap
 * time, not at construction.
 */
package announcement.detail;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.os.BaseBundle;
import android.view.View;

import app.extensions.GenericExtensionsKt;
import com.lorvonix.domain.model.AnnouncementActionType;
import com.lorvonix.domain.model.uimodel.AnnouncementButtonUIModel;
import com.lorvonix.ui.maps.map.MapActivity;

import common.TextFormatter;

import java.util.Map;

public final class AnnouncementButtonClickListener implements Function1 {
    public final AnnouncementDetailFragment fragment;
    public final AnnouncementButtonUIModel button;

    public AnnouncementButtonClickListener(AnnouncementDetailFragment announcementDetailFragment, AnnouncementButtonUIModel announcementButtonUIModel) {
        this.fragment = announcementDetailFragment;
        this.button = announcementButtonUIModel;
    }

    @Override
    public final Object invoke(Object view) {
        Map params;
        String deeplink;
        // Throws if the clicked view is null; the view itself is not used afterwards.
        Intrinsics.checkNotNullParameter((View) view, "it");
        AnnouncementDetailFragment announcementDetailFragment = this.fragment;
        BaseBundle arguments = announcementDetailFragment.getArguments();
        // A missing arguments bundle or a missing key reaches orEmpty as null instead of failing
        // here.
        String announcementId = GenericExtensionsKt.orEmpty(arguments != null ? arguments.getString("announcementId") : null);
        AnnouncementDetailViewModel viewModel = announcementDetailFragment.getViewModel();
        AnnouncementButtonUIModel announcementButtonUIModel = this.button;
        Intrinsics.checkNotNullParameter(announcementButtonUIModel, "button");
        kotlin.Pair idPair = new kotlin.Pair<>("announcementId", announcementId);
        AnnouncementActionType actionType = announcementButtonUIModel.getActionType();
        String actionTypeName = GenericExtensionsKt.orEmpty(actionType != null ? actionType.name() : null);
        params = MapsKt.mapOf(idPair, new kotlin.Pair<>("actionType", actionTypeName));
        // The event is logged before any navigation and for every action type, including a null
        // one.
        viewModel.getAnalytics().logEvent("AnnouncementButtonClicked", params);
        AnnouncementActionType actionType2 = announcementButtonUIModel.getActionType();
        // A null type maps to -1 and any other type to its ordinal plus one. Ordinal 0 gives 1 and
        // opens the destination unchanged. Ordinal 1 gives 2 and appends ?openFrom=announcement.
        // Ordinal 2 gives 3 and opens the map link. A null type or a later ordinal opens nothing.
        int switchIndex = actionType2 == null ? -1 : actionType2.ordinal() + 1;
        if (switchIndex != 1) {
            if (switchIndex != 2) {
                if (switchIndex == 3) {
                    // Reading the field makes sure MapActivity is initialized.
                    int initMarker = MapActivity.INITIAL_INDEX;
                    deeplink = MapActivity.DeepLinkBuilder.INSTANCE.buildMapLink("", 0.0d, 0.0d);
                    viewModel.openDeeplink(deeplink);
                }
            } else {
                deeplink = TextFormatter.concat(announcementButtonUIModel.getDestination(), "?openFrom=announcement");
                viewModel.openDeeplink(deeplink);
            }
        } else {
            deeplink = announcementButtonUIModel.getDestination();
            viewModel.openDeeplink(deeplink);
        }
        return Unit.INSTANCE;
    }
}
