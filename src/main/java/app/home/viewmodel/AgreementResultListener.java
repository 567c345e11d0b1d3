/*
 * Handles a fragment result bundle for HomeFragment. When "agreement_result" is true, it takes the
 * driver's GSM from the session profile and starts an OTP send through executeWithDefaults, with
 * SendOtpResultHandler for the OTPUIModel success and SendOtpErrorHandler for an
 * ApiResult.Failure. A missing profile, driver or GSM shows the generic error. A false or absent
 * flag does nothing.
 */
package app.home.viewmodel;

import android.os.Bundle;

import app.extensions.ExecuteExtensionsKt;
import app.viewmodel2.BaseViewModel2;

import com.lorvonix.domain.model.uimodel.DriverProfileDTO;
import com.lorvonix.domain.model.uimodel.ProfileUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementResultListener implements Function2 {
    public final HomeFragment fragment;

    public AgreementResultListener(HomeFragment host) {
        this.fragment = host;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String requestKey = (String) p1;
        Bundle bundle = (Bundle) p2;
        // requestKey is only null-checked and never used after that.
        Intrinsics.checkNotNullParameter(requestKey, "<unused var>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // getBoolean returns false when the key is absent, so a bundle without it is ignored.
        if (bundle.getBoolean("agreement_result")) {
            HomeViewModel viewModel = this.fragment.getViewModel();
            ProfileUIModel profileUIModel = viewModel.sessionManager.getProfile();
            DriverProfileDTO driver = profileUIModel != null ? profileUIModel.getDriver() : null;
            if (driver != null) {
                String gsm = driver.getGsm();
                if (gsm != null) {
                    // gsm and viewModel are captured by the lambdas, and each lambda builds a new
                    // request or handler object with the continuation every time it runs.
                    ExecuteExtensionsKt.executeWithDefaults(viewModel, (kotlin.jvm.functions.Function1) c -> new SendOtpRequest(gsm, viewModel).invoke((kotlin.coroutines.Continuation) c), (Function2) (item, c) -> new SendOtpResultHandler((com.lorvonix.domain.model.uimodel.OTPUIModel) item, viewModel).invoke((kotlin.coroutines.Continuation) c), (Function2) (item, c) -> new SendOtpErrorHandler((result.ApiResult.Failure) item, viewModel).invoke((kotlin.coroutines.Continuation) c), null, false, 24);
                } else {
                    viewModel.showGenericError(viewModel.resources);
                }
            } else {
                // This branch covers a null profile as well as a profile without a driver.
                viewModel.showGenericError(viewModel.resources);
            }
        }
        return Unit.INSTANCE;
    }
}
