/*
 * Handles the zone action button. Using the current status, it collects the ids of the selected
 * zones and then either creates a request (ACTIVE) or updates the existing one (IN_USE), logging
 * the matching analytics event. With a null status nothing is sent or logged.
 * FEATURE_NOT_AVAILABLE, DISABLED and CLOSE send nothing and log nothing.
 */
package mirinia;

import android.view.View;

import com.lorvonix.domain.model.MiriNiaStatus;
import com.lorvonix.domain.model.uimodel.MiriNiaZoneUIModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.analytics.EventTracker;

import kotlin.collections.CollectionsKt;

import app.extensions.ExecuteExtensionsKt;
import app.extensions.GenericExtensionsKt;

public final class ZoneStatusClickListener implements View.OnClickListener {
    public final MiriNiaFragment owner;

    public ZoneStatusClickListener(MiriNiaFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MiriNiaFragment fragment = owner;
        MiriNiaViewModel viewModel = fragment.getViewModel();
        MiriNiaStatus status = viewModel.getStatus();
        if (status != null) {
            // getResultValue gives the zone list only when the zones result holds one; otherwise
            // an empty id list is used.
            List zoneList = (List) GenericExtensionsKt.getResultValue(viewModel.getZones());
            List selectedIds;
            if (zoneList != null) {
                Iterable iterable = (Iterable) zoneList;
                ArrayList selected = new ArrayList();
                for (Object zone : iterable) {
                    if (((MiriNiaZoneUIModel) zone).isSelected()) {
                        selected.add(zone);
                    }
                }
                // The id list is sized to the selected count. For example, zones A (selected), B
                // and C (selected) give ids [A, C] in list order.
                ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
                selectedIds = ids;
                for (MiriNiaZoneUIModel model : (ArrayList<MiriNiaZoneUIModel>) selected) {
                    ids.add(model.getId());
                }
            } else {
                selectedIds = CollectionsKt.emptyList();
            }
            switch (status) {
                case ACTIVE:
                    // Create and update receive the same id list; only the job and its handlers
                    // differ by status.
                    ExecuteExtensionsKt.executeWithDefaults(viewModel, new CreateMiriNiaJob(viewModel, selectedIds), new CreateMiriNiaSuccessHandler(viewModel), new CreateMiriNiaFailureHandler(viewModel), null, false, 24);
                    break;
                case IN_USE:
                    ExecuteExtensionsKt.executeWithDefaults(viewModel, new UpdateMiriNiaRequest(viewModel, selectedIds), new UpdateMiriNiaSuccess(viewModel), new UpdateMiriNiaError(viewModel), null, false, 24);
                    break;
                case FEATURE_NOT_AVAILABLE:
                case DISABLED:
                case CLOSE:
                    break;
                default:
                    // Reached only by a MiriNiaStatus constant not listed above.
                    throw new NoWhenBranchMatchedException();
            }
        }
        MiriNiaViewModel viewModel2 = owner.getViewModel();
        MiriNiaStatus status1 = viewModel2.getStatus();
        EventTracker analytics = viewModel2.getTracker();
        // A null status skips logging, just as it skipped the request above.
        if (status1 == null) {
            return;
        }
        switch (status1) {
            case ACTIVE:
                EventTracker.Defaults.logEvent(analytics, "ZonePreferenceSelectionScreenStartButtonClicked");
                break;
            case IN_USE:
                EventTracker.Defaults.logEvent(analytics, "ZonePreferenceUpdateScreenUpdateButtonClicked");
                break;
            // Statuses other than ACTIVE and IN_USE log no event.
            default:
                break;
        }
    }
}
