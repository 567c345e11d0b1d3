/*
 * Receives the MRZ result that the web socket delivers after a V2 crop request.
 * GetMRZ.cropAndSubscribeV2 registers it on the shared WebSocketManager before sending that
 * request. The result method maps the message's result through MRZResultMapper for onComplete. If
 * the model, its message or the message's result is missing, it reports MRZ_RESULT_ERROR instead.
 */
package ai.amani.sdk.modules.document_capture.mrz;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ai.amani.sdk.mapper.MRZResultMapper;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.model.mrz.MRZResult;
import ai.amani.sdk.service.upload.ErrorConstants;

import datamanager.v2.model.socket.mrz.MRZResultSocketModel;
import datamanager.v2.model.socket.mrz.Message;
import datamanager.v2.model.socket.mrz.Result;

import networkmanager.v2.listener.MRZResultListener;

public final class MRZSocketResultListener implements MRZResultListener {
    public final Function1<MRZResult, Unit> onComplete;
    public final Function1<AmaniError, Unit> onError;

    public MRZSocketResultListener(Function1<? super AmaniError, Unit> onError, Function1<? super MRZResult, Unit> onComplete) {
        this.onError = (Function1<AmaniError, Unit>) onError;
        this.onComplete = (Function1<MRZResult, Unit>) onComplete;
    }

    @Override
    public void result(MRZResultSocketModel result) {
        Result result2;
        // unit works as a found flag. It becomes non-null only after onComplete has run, so any of
        // the three null cases falls through to the error below.
        Unit unit = null;
        if (result != null) {
            Message message = result.getMessage();
            if (message != null && (result2 = message.getResult()) != null) {
                this.onComplete.invoke(MRZResultMapper.INSTANCE.asSDKModel(result2));
                unit = Unit.INSTANCE;
            }
        }
        if (unit == null) {
            this.onError.invoke(ErrorConstants.Companion.getMRZ_RESULT_ERROR());
        }
    }
}
