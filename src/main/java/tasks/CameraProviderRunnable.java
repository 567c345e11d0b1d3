package tasks;

import ai.amani.sdk.modules.document.view.DocumentFragment;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The listener of a camera-provider future. Type 2, the document screen, binds its camera use
 * cases once the provider is ready.
 */
public final class CameraProviderRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final int type;

    public CameraProviderRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DocumentFragment.bindCameraUseCases((DocumentFragment) this.first, (ListenableFuture) this.second);
    }
}
