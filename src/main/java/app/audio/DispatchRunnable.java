/*
 * Runs one of three actions on its target, chosen by the kind fixed at construction: kind 0 sets q
 * on the source reached through the target's this$0 and calls its a() only in state STARTED, kind
 * 1 calls update on a StateHolder, and any other kind calls releaseAll on a RecordRegistry.
 */
package app.audio;

import androidx.camera.video.internal.audio.AudioStream;

import app.camera.RecordRegistry;
import app.state.StateHolder;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Each branch casts the target to the type it expects, so a kind paired with the wrong
        // target throws ClassCastException.
        switch (kind) {
            case 0:
                androidx.camera.video.internal.audio.b_2 source = ((androidx.camera.video.internal.audio.b_2.b_3) (AudioStream.a_2) target).this$0;
                source.q = true;
                if (source.g == androidx.camera.video.internal.audio.b_2.c_2.STARTED) {
                    source.a();
                    return;
                }
                return;
            case 1:
                ((StateHolder) target).update();
                return;
            default:
                ((RecordRegistry) target).releaseAll();
                return;
        }
    }
}
