package app.util2;

import ai.amani.sdk.service.upload.HitBIOUploadApi;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * The success consumer of the bio-login upload. The minifier merged some library lambdas into this
 * class too (camera-view's preview-frame wait, a colour-space curve, a datatransport cleanup),
 * whose classes exist nowhere here; only the upload's role is kept.
 */
public final class UploadBridge implements Consumer {
    public final Object target;

    public UploadBridge(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        HitBIOUploadApi.dispatchResult((Function1) this.target, obj);
    }
}
