/*
 * Switch listener for next-trip offer acceptance. When the new checked state differs from the view
 * model's loading flag, it logs the choice and starts a coroutine in the view-model scope that
 * stores the new preference.
 */
package app.sytavia;

import android.widget.CompoundButton;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import app.extensions.GenericExtensionsKt;
import kotlin.Pair;
import androidx.lifecycle.ViewModelKt;

public final class OfferAcceptanceListener implements CompoundButton.OnCheckedChangeListener {
    public final SytaViaFragment fragment;

    public OfferAcceptanceListener(final SytaViaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TripViewModel viewModel = fragment.viewModel();
        // Only a mismatch acts. For example, with the flag true and isChecked false, one event
        // with acceptOffer "false" is logged and one update is launched; when the two values are
        // equal, nothing happens.
        if (GenericExtensionsKt.isLiveDataTrue(viewModel.isDataLoading) != isChecked) {
            Map params = MapsKt.mapOf(new Pair[]{new Pair("acceptOffer", String.valueOf(isChecked))});
            viewModel.analytics.logEvent("NextTripOfferAcceptance", params);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateAcceptNextTripPreferences(viewModel, isChecked));
        }
    }
}
