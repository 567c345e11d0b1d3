/*
 * Calls c() on the stream for kind 0 or close on a BaseBinding for any other kind, and lets any
 * Throwable escape run unchanged even though Runnable declares no checked exceptions.
 */
package app.audio;

import app.binding.BaseBinding;

public final class GuardedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GuardedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        try {
            switch (kind) {
                case 0:
                    ((androidx.camera.video.internal.audio.e) target).c();
                    return;
                default:
                    ((BaseBinding) target).close();
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws the original Throwable, so this throw is never reached; it
            // only lets the catch block end in a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
