/*
 * Runnable whose type code picks one of four deferred actions: a fragment callback, stopping an
 * audio source, attaching a completion callback to an encoder session's future, or closing a
 * deferred resource.
 */
package app.support;

import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag;
import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.f;

import concurrent.FutureHelpers;

import core.Logger;

import device.Closer;
import device.DeferredClose;

import video.EncoderCallback;
import video.EncoderSession;

public final class AudioRunnable implements Runnable {

    public final Object target;
    public final int type;

    public AudioRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                f.a((SelfiePoseEstimationFrag) this.target);
                return;
            case 1:
                androidx.camera.video.internal.audio.b_2 source = (androidx.camera.video.internal.audio.b_2) this.target;
                // Only ordinal 1 changes anything: the source is moved to CONFIGURED and then e()
                // is called. Ordinal 2 logs that stop is a no-op, and any other ordinal returns
                // silently.
                int ordinal = source.g.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        Logger.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                        return;
                    }
                    return;
                }
                source.c(androidx.camera.video.internal.audio.b_2.c_2.CONFIGURED);
                source.e();
                return;
            case 2:
                EncoderSession session = (EncoderSession) this.target;
                // The EncoderCallback is run on the session's own executor once the session's
                // future completes.
                FutureHelpers.addCallback(session.getFuture(), new EncoderCallback(session), session.executor);
                return;
            default:
                // Closes the resource held by the DeferredClose entry passed as target.
                Closer.close(((DeferredClose.Entry) this.target).resource);
                return;
        }
    }

}
