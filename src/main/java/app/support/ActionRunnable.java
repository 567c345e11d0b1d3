/*
 * Runnable that holds two untyped operands and a type code fixed at construction, so one class can
 * stand for two different deferred actions; run() casts the operands to whatever that code
 * expects.
 */
package app.support;

import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag;

import androidx.camera.view.PreviewView$a;

import androidx.camera.core.SurfaceRequest;

public final class ActionRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final int type;

    public ActionRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                SelfiePoseEstimationFrag.a((SelfiePoseEstimationFrag) this.first, (com.google.common.util.concurrent.g) this.second);
                return;
            default:
                // Any type other than 0 treats first as a PreviewView$a listener and hands second,
                // cast to SurfaceRequest, to the k member of the listener's enclosing instance; a
                // wrong operand type throws ClassCastException.
                PreviewView$a listener = (PreviewView$a) this.first;
                listener.this$0.k.a((SurfaceRequest) this.second);
                return;
        }
    }

}
