/*
 * Receives two kinds of callbacks, picked by kind: a fragment result that may log HomeFragment's
 * user out, and a vehicle pick that updates EditDriverViewModel's selection and saves it.
 */
package app.home.viewmodel;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.hilt.EditDriverViewModel;
import com.lorvonix.domain.model.uimodel.VehicleOptionDTO;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResultListener implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * kind 0 expects a HomeFragment target; any other value expects an
     * EditDriverViewModel.
     */
    public ResultListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        Unit unit2;
        switch (this.kind) {
            case 0:
                String requestKey = (String) obj;
                Bundle bundle = (Bundle) obj2;
                Intrinsics.checkNotNullParameter(requestKey, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // ArgLogOut defaults to false, so a bundle without it does nothing. The session is
                // cleared synchronously before the LogOutRequest coroutine starts in the view
                // model's scope, which is cancelled if the view model is cleared.
                if (bundle.getBoolean("ArgLogOut", false)) {
                    HomeFragment homeFragment = (HomeFragment) this.target;
                    HomeViewModel viewModel = homeFragment.getViewModel();
                    viewModel.sessionManager.clearSession();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogOutRequest(viewModel, null));
                    unit2 = Unit.INSTANCE;
                } else {
                    unit2 = Unit.INSTANCE;
                }
                return unit2;
            default:
                // obj is the picked position and obj2 the label shown for it; the position indexes
                // vehicleOptions, so it must follow that list's order.
                int intValue = ((Integer) obj).intValue();
                String value = (String) obj2;
                Intrinsics.checkNotNullParameter(value, "value");
                EditDriverViewModel editDriverViewModel = (EditDriverViewModel) this.target;
                editDriverViewModel.selectedVehicleId = ((VehicleOptionDTO) editDriverViewModel.vehicleOptions.get(intValue)).getId();
                editDriverViewModel.selectedVehicleLabel.setValue(value);
                // saveSelection runs last, after both the id and the label have been updated.
                editDriverViewModel.saveSelection();
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
