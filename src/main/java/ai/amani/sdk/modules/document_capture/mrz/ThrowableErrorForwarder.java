/*
 * Adapts an Rx error callback to the SDK's error function. invoke passes the Throwable to
 * onThrowable, which converts it with AmaniEventMapper.asAmaniError and hands the result to
 * onError. GetMRZ wraps it in ErrorConsumer for failures of the V2 crop request.
 */
package ai.amani.sdk.modules.document_capture.mrz;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ai.amani.sdk.mapper.AmaniEventMapper;
import ai.amani.sdk.model.amani_events.error.AmaniError;

public final class ThrowableErrorForwarder extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final Function1<AmaniError, Unit> onError;

    public ThrowableErrorForwarder(Function1<? super AmaniError, Unit> onError) {
        super(1);
        this.onError = (Function1<AmaniError, Unit>) onError;
    }

    @Override
    public Unit invoke(Throwable th) {
        onThrowable(th);
        return Unit.INSTANCE;
    }

    public final void onThrowable(Throwable it) {
        this.onError.invoke(AmaniEventMapper.INSTANCE.asAmaniError(it));
    }
}
