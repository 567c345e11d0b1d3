package adapters;

import ai.amani.sdk.modules.document_capture.mrz.GetMRZ;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * The error consumer of the MRZ auto-crop (v1): hands the failure to its function through GetMRZ.
 */
public final class ThrowableConsumer implements Consumer {
    public final Object target;

    public ThrowableConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        GetMRZ.invokeErrorHandler((Function1) this.target, obj);
    }
}
