/*
 * Click callback for the chat button. It hides the unread badge, resets the parent view model's
 * message count to "0", logs an analytics event and opens ChatFragment for the current trip.
 * Unlike the end-trip action, it works through the parent view model rather than the fragment's
 * own.
 */
package app.sytavia;

import android.os.Bundle;
import android.view.View;

import com.lorvonix.domain.model.uimodel.SytaViaUIModel;

import app.analytics.Navigator;
import app.binding.MainMapBinding;
import app.bundle.BundleExtensions;
import app.extensions.GenericExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import app.trip3.TripViewModel;
import app.ui.callbacks.ChatFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OpenChatClickAction implements Function1 {
    public final SytaViaFragment fragment;
    public final SytaViaUIModel tripModel;

    public OpenChatClickAction(final SytaViaFragment fragment, final SytaViaUIModel tripModel) {
        this.fragment = fragment;
        this.tripModel = tripModel;
    }

    @Override
    public final Object invoke(final Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        SytaViaFragment f = fragment;
        SytaViaUIModel m = tripModel;
        View unreadMessageCount = ((MainMapBinding) f.getBinding()).topCard.unreadMessageCount;
        Intrinsics.checkNotNullExpressionValue(unreadMessageCount, "unreadMessageCount");
        // The unread badge is hidden as chat opens.
        unreadMessageCount.setVisibility(View.GONE);
        TripViewModel parentVM = f.getParentViewModel();
        // The count is reset in two places, the stored last message and the message live data,
        // both to the string "0", so the badge state and the data agree.
        parentVM.setLastMessage("0");
        GenericExtensionsKt.postSuccess(parentVM.getMessage(), "0");
        Navigator.Defaults.logEvent(f.getParentViewModel().tracker(), "OpenChatButtonClicked");
        String tripId = m.getId();
        // The chat screen receives only the trip id, under "tripId". showFragment gets the tag
        // "CHAT" and false, where the end-trip action passes true.
        Bundle b = BundleExtensions.bundleOf(new Pair[]{new Pair("tripId", tripId)});
        f.showFragment(new ChatFragment(), "CHAT", b, false);
        return Unit.INSTANCE;
    }
}
