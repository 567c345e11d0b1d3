/*
 * Adapts an Rx error callback to the SDK's error function, in the same way as
 * ThrowableErrorForwarder. invoke passes the Throwable to onThrowable, which maps it through
 * AmaniEventMapper.asAmaniError into onError. GetMRZ wraps it in ThrowableConsumer for failures of
 * the V1 crop request.
 */
package ai.amani.sdk.modules.document_capture.mrz;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ai.amani.sdk.mapper.AmaniEventMapper;
import ai.amani.sdk.model.amani_events.error.AmaniError;

public final class ThrowableErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final Function1<AmaniError, Unit> onError;

    public ThrowableErrorHandler(Function1<? super AmaniError, Unit> onError) {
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
