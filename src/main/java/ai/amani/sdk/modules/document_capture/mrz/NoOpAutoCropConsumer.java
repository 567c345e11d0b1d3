package ai.amani.sdk.modules.document_capture.mrz;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import datamanager.v2.model.auto_crop.ResAutoCropV2;

public final class NoOpAutoCropConsumer extends Lambda<Unit> implements Function1<ResAutoCropV2, Unit> {
    /**
     * The consumer holds no state, so this one shared instance serves every V2 request.
     */
    public static final NoOpAutoCropConsumer INSTANCE = new NoOpAutoCropConsumer();

    public NoOpAutoCropConsumer() {
        super(1);
    }

    // The V2 crop response is ignored; the MRZ result comes through the web socket.
    @Override
    public final Unit invoke(ResAutoCropV2 resAutoCropV2) {
        return Unit.INSTANCE;
    }
}
