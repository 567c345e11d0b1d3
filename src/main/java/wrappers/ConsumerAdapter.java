package wrappers;

import ai.amani.sdk.modules.document_capture.mrz.GetMRZ;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * An Rx consumer over a Kotlin function. Type 2 is the MRZ auto-crop's success consumer, which
 * hands each value to its function through GetMRZ.
 */
public final class ConsumerAdapter implements Consumer {
    public final Object target;
    public final int type;

    public ConsumerAdapter(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void accept(Object obj) {
        GetMRZ.invokeNoOpConsumer((Function1) this.target, obj);
    }
}
