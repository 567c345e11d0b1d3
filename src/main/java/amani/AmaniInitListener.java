package amani;

import ai.amani.sdk.interfaces.ILoginCallBack;

import app.extensions.GenericExtensionsKt;
import app.crashlog.ErrorReporting;

import com.lorvonix.ui.account.verifyprofile.VerifyProfileActivity;

import ui.injection.VerificationResult;

/**
 * The identity SDK's answer to its start on the verify-profile screen: started, the screen asks for
 * the reference photo; not started, the failure is reported and the screen shows an unknown error.
 */
public final class AmaniInitListener implements ILoginCallBack {
    public final VerifyProfileActivity activity;

    public AmaniInitListener(VerifyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cb(boolean initialized) {
        if (!initialized) {
            ErrorReporting.INSTANCE.getReporter().recordException(new Throwable("Amani could not initialized."));
            this.activity.viewModel().showResult(false, VerificationResult.UNKNOWN_ERROR);
        } else {
            GenericExtensionsKt.postEmptySuccess(this.activity.viewModel().getReferencePhotoRequest());
        }
    }
}
