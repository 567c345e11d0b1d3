package threading;

import android.content.Context;

/**
 * Thread checks against the main (UI) thread of an app context.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * True when the calling thread is the main thread of the context's main Looper.
     */
    public static boolean isMainThread(Context context) {
        return context.getMainLooper().getThread() == Thread.currentThread();
    }
}
