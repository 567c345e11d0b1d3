package callbacks;

import ai.amani.sdk.modules.document_capture.mrz.GetMRZ;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * The error consumer of the MRZ auto-crop (v2): hands the failure to its function through GetMRZ.
 */
public final class ErrorConsumer implements Consumer {
    public final Object target;

    public ErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        GetMRZ.invokeErrorForwarder((Function1) this.target, obj);
    }
}
