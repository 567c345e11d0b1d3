package app.util2;

import ai.amani.sdk.service.upload.HitBIOUploadApi;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * The error consumer of the bio-login upload. The minifier merged some library lambdas into this
 * class too (a CameraX repeating-request wait, Crashlytics' native component, a colour-space curve,
 * a datatransport metrics load), whose classes exist nowhere here; only the upload's role is kept.
 */
public final class NativeComponentBridge implements Consumer {
    public final Object target;

    public NativeComponentBridge(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        HitBIOUploadApi.dispatchCallback((Function1) this.target, obj);
    }
}
