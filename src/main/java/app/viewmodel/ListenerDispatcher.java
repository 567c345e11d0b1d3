package app.viewmodel;

import android.os.Looper;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

import threading.MainThreadHolder;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Calls onCleared on every registered listener. The HashSet holds each listener at most once and
 * gives no order.
 */
public final class ListenerDispatcher implements RetainedLifecycle {
    public final HashSet mListeners = new HashSet();

    @Override
    public final void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        mListeners.add(listener);
    }

    @Override
    public final void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        mListeners.remove(listener);
    }

    public final void dispatchToListeners() {
        // The main thread is looked up once and cached.
        if (MainThreadHolder.mainThread == null) {
            MainThreadHolder.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != MainThreadHolder.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // A listener that adds or removes listeners during dispatch causes a
        // ConcurrentModificationException.
        Iterator it = mListeners.iterator();
        while (it.hasNext()) {
            ((RetainedLifecycle.OnClearedListener) it.next()).onCleared();
        }
    }
}
