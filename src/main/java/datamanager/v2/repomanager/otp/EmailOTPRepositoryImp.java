/*
 * Sends and submits email OTPs through the V2 API client's suspend functions, called from Java
 * with a Bearer-prefixed token and the caller's continuation.
 */
package datamanager.v2.repomanager.otp;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import datamanager.v2.model.otp.email.SubmitEmailOTPRequest;

import networkmanager.common.network.NetworkManager;

public final class EmailOTPRepositoryImp implements EmailOTPRepository {


    @Override
    public Object send(String basicToken, Continuation<? super Unit> continuation) {

        // For a token abc the header becomes Bearer abc.
        Object response = NetworkManager.getApiClientV2().sendEmailOTP("Bearer " + basicToken, continuation);

        // A suspended call passes the marker up so the caller suspends; an immediate result is
        // discarded for Unit.
        if (response == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return response;
        }

        return Unit.INSTANCE;
    }

    @Override
    public Object submit(String basicToken, SubmitEmailOTPRequest body, Continuation<? super Unit> continuation) {

        Object response = NetworkManager.getApiClientV2().submitEmailOTP(body, "Bearer " + basicToken, continuation);

        if (response == CoroutineSingletons.COROUTINE_SUSPENDED) {

            return response;

        }

        return Unit.INSTANCE;
    }
}
