/*
 * Turns a V1 auto-crop HTTP response into an MRZResult. invoke delegates to onResponse, which
 * walks from the response to its additional data and then to the mrz, and maps the mrz through
 * MRZResultMapper for onComplete. If the additional data or the mrz is null, it reports
 * BAD_RESPONSE_ERROR to onError instead. GetMRZ.cropAndSubscribeMRZ wires this handler into the
 * success path of the V1 request.
 */
package ai.amani.sdk.modules.document_capture.mrz;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ai.amani.sdk.mapper.MRZResultMapper;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.model.mrz.MRZResult;
import ai.amani.sdk.service.upload.ErrorConstants;

import datamanager.model.autocrop.AdditionalData;
import datamanager.model.autocrop.Mrz;
import datamanager.model.autocrop.ResAutocrop;

public final class MRZResponseHandler extends Lambda<Unit> implements Function1<ResAutocrop, Unit> {
    public final Function1<MRZResult, Unit> onComplete;
    public final Function1<AmaniError, Unit> onError;

    public MRZResponseHandler(Function1<? super MRZResult, Unit> onComplete, Function1<? super AmaniError, Unit> onError) {
        super(1);
        // The casts only narrow the wildcard parameter types, so that the fields can be invoked
        // with a concrete MRZResult or AmaniError.
        this.onComplete = (Function1<MRZResult, Unit>) onComplete;
        this.onError = (Function1<AmaniError, Unit>) onError;
    }

    @Override
    public Unit invoke(ResAutocrop autocrop) {
        onResponse(autocrop);
        return Unit.INSTANCE;
    }

    public final void onResponse(ResAutocrop autocrop) {
        AdditionalData additionalData = autocrop.getAdditionalData();
        // Both null checks lead to the same error, so onError cannot tell a missing
        // additional-data block from a missing mrz.
        if (additionalData == null) {
            this.onError.invoke(ErrorConstants.Companion.getBAD_RESPONSE_ERROR());
            return;
        }
        Mrz mrz = additionalData.getMrz();
        if (mrz == null) {
            this.onError.invoke(ErrorConstants.Companion.getBAD_RESPONSE_ERROR());
            return;
        }
        this.onComplete.invoke(MRZResultMapper.INSTANCE.asSDKModel(mrz));
    }
}
