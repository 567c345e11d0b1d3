/*
 * Adapts one Kotlin single-argument callback to several unrelated screens. The constructor stores
 * a target object and a kind number, and invoke casts both the target and the argument to the
 * types that kind expects before acting on them. Kinds 0 to 5 each have their own branch, and any
 * other number falls to the route-request branch. Every branch returns Unit, so the callback's
 * result carries no data. A target or argument of the wrong type for the kind fails with
 * ClassCastException.
 */
package app.ui.actions;

import kotlin.Triple;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.location2.LatLon;

import app.extensions.GenericExtensionsKt;

import ui.input.FormField;

import app.pelnelin.callbacks.PelneLinPaymentViewModel;

import app.binding.RowBinding;

import announcement.detail.AnnouncementDetailFragment;

import announcement.detail.AnnouncementButtonBinder;

import app.dialog.TollDialogBuilder;

import app.endtrip.EndTripFragment;

import app.sytavia.SytaViaFragment;

import widget.map.RouteProcessor;

import callback.Action;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvonix.domain.model.PosCommissionDTO;
import com.lorvonix.domain.model.uimodel.AnnouncementButtonUIModel;
import com.lorvonix.widget.toolbar.AppToolbar;

import java.util.Iterator;
import java.util.List;

public final class ActionHandler implements Function1 {
    /**
     * Selects the branch in invoke and stays fixed for the object's lifetime.
     */
    public final int kind;
    /**
     * Receiver of the action; its required type depends on kind, e.g. kind 3 needs an AppToolbar.
     */
    public final Object target;

    public ActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The Boolean argument is only cast; whatever its value, the flags are rebuilt
                // from the full getAll result.
                Boolean isFromAppCache = (Boolean) obj;
                RemoteConfigInterfaceImpl remoteConfigInterfaceImpl = (RemoteConfigInterfaceImpl) this.target;
                remoteConfigInterfaceImpl.getOptions().setRemoteConfigFlags(RemoteConfigInterfaceImpl.toRemoteConfigFlags(remoteConfigInterfaceImpl.getFirebaseConfig().getAll()));

                return Unit.INSTANCE;
            case 1:
                String error = (String) obj;
                // A null message fails here with the Kotlin null-parameter exception, before the
                // form field is touched.
                Intrinsics.checkNotNullParameter(error, "it");
                FormField formField = (FormField) this.target;
                formField.getClass();
                // The message is set before notifyChange, so anything notified reads the new
                // error.
                formField.setErrorMessage(error);
                formField.notifyChange();

                return Unit.INSTANCE;
            case 2:
                PosCommissionDTO it = (PosCommissionDTO) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                PelneLinPaymentViewModel pelneLinPaymentViewModel = (PelneLinPaymentViewModel) this.target;
                // A zero total fee clears the commission and leaves the payment flag, fee text and
                // processing flag as they were.
                if (pelneLinPaymentViewModel.getTotalFee() == 0) {
                    pelneLinPaymentViewModel.getCommissionResult().setValue(null);
                } else {
                    pelneLinPaymentViewModel.getCommissionResult().setValue(it);
                    pelneLinPaymentViewModel.getPaymentEnabled().setValue(Boolean.FALSE);
                    // The shown total adds the commission to the fee before formatting, e.g. a
                    // commission of 50 and a fee of 200 give formatPrice(250).
                    pelneLinPaymentViewModel.getTotalFeeText().setValue(GenericExtensionsKt.formatPrice(it.getCommission() + pelneLinPaymentViewModel.getTotalFee()));
                    // Processing is true only when baseFee is at least 1.
                    pelneLinPaymentViewModel.getProcessing().setValue(Boolean.valueOf(pelneLinPaymentViewModel.baseFee >= 1));
                }

                return Unit.INSTANCE;
            case 3:
                View it2 = (View) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                Action action = ((AppToolbar) this.target).backListener;
                // The back listener is optional; with none set, a click does nothing.
                if (action != null) {
                    action.run();
                }

                return Unit.INSTANCE;
            case 4:
                List it3 = (List) obj;
                // A null list fails here rather than inside the loop below.
                Intrinsics.checkNotNull(it3);
                AnnouncementDetailFragment announcementDetailFragment = (AnnouncementDetailFragment) this.target;
                // Old rows are removed first, so a repeated emission replaces the buttons instead
                // of appending to them; an empty list leaves the container empty.
                if (((RowBinding) announcementDetailFragment.getBinding()).container.getChildCount() > 0) {
                    ((RowBinding) announcementDetailFragment.getBinding()).container.removeAllViews();
                }

                // One builder, bound to the container's context, inflates every button row.
                TollDialogBuilder tollDialogBuilder = new TollDialogBuilder(((RowBinding) announcementDetailFragment.getBinding()).container.getContext());
                Iterator it4 = it3.iterator();
                while (it4.hasNext()) {
                    AnnouncementButtonUIModel button = (AnnouncementButtonUIModel) it4.next();
                    RowBinding rowBinding = (RowBinding) announcementDetailFragment.getBinding();
                    LinearLayout buttonLayout = ((RowBinding) announcementDetailFragment.getBinding()).container;
                    Intrinsics.checkNotNullExpressionValue(buttonLayout, "buttonLayout");
                    AnnouncementButtonBinder announcementButtonBinder = new AnnouncementButtonBinder(button, buttonLayout, announcementDetailFragment);
                    // Each button gets a fresh binder over the same container and fragment, and
                    // its row is inflated into that container.
                    tollDialogBuilder.inflate(2131558595, rowBinding.container, announcementButtonBinder);
                }

                return Unit.INSTANCE;
            case 5:
                Boolean showStopButton = (Boolean) obj;
                EndTripFragment endTripFragment = (EndTripFragment) this.target;
                // Unboxing means a null value throws NullPointerException here.
                if (showStopButton.booleanValue()) {
                    endTripFragment.getSharedViewModel().showStopButton();
                } else {
                    endTripFragment.getSharedViewModel().hideStopButton();
                }

                return Unit.INSTANCE;
            default:
                // Reached by any kind other than 0 to 5; the argument is a triple of next-trip
                // location, active-trip location and event source.
                Triple it5 = (Triple) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                SytaViaFragment sytaViaFragment = (SytaViaFragment) this.target;
                // The route cache is disabled before the new route is requested.
                sytaViaFragment.getRouteCache().setEnabled(false);
                RouteProcessor.RouteRequest value = sytaViaFragment.locationMarkerCache.getValue();
                LatLon nextTripLocation = (LatLon) it5.getFirst();
                LatLon activeTripLocation = (LatLon) it5.getSecond();
                String eventSource = (String) it5.getThird();
                // getClass on the cached request acts as its null check.
                value.getClass();
                Intrinsics.checkNotNullParameter(nextTripLocation, "nextTripLocation");
                Intrinsics.checkNotNullParameter(activeTripLocation, "activeTripLocation");
                Intrinsics.checkNotNullParameter(eventSource, "eventSource");
                LatLon location = GenericExtensionsKt.toLocationModel(value.getLocation());
                // The route runs from the current marker position to the active trip and then the
                // next trip, so the triple's second element is passed before its first.
                value.getProcessor().requestRouteBetween(location, activeTripLocation, nextTripLocation, eventSource);

                return Unit.INSTANCE;
        }
    }
}
