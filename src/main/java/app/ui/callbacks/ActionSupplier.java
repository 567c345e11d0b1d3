/*
 * Zero-argument Kotlin callback that runs one of three actions chosen by the kind number, casting
 * the stored target to match. Kind 0 retries a chat conversation and kind 1 builds an interceptor;
 * any other kind posts UNKNOWN_ERROR as the verification result.
 */
package app.ui.callbacks;

import chat.ChatViewModel;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.extensions.GenericExtensionsKt;
import app.network.auth.ErrorResponseInterceptor;
import app.network.auth.NetworkModule;
import app.network.auth.AuthSession;

import ui.injection.VerificationResult;
import ui.injection.VerifyProfileViewModel;

public final class ActionSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ActionSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChatViewModel viewModel = (ChatViewModel) this.target;
                viewModel.retryConversation();
                return Unit.INSTANCE;
            case 1:
                NetworkModule module = (NetworkModule) this.target;
                // Unlike the other branches, this returns a value rather than Unit: a new
                // interceptor and a new AuthSession on every call, built from the module's token
                // provider and refresher.
                return new ErrorResponseInterceptor(new AuthSession(module.getTokenProvider(), module.getTokenRefresher()));
            default:
                VerifyProfileViewModel verifyProfileViewModel = (VerifyProfileViewModel) this.target;
                GenericExtensionsKt.postSuccess(verifyProfileViewModel.getVerificationResult(), VerificationResult.UNKNOWN_ERROR);
                return Unit.INSTANCE;
        }
    }
}
