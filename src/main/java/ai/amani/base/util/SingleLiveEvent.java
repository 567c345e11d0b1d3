package ai.amani.base.util;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    // Set on each new value and cleared on first delivery, so a value reaches observers only once
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        // Each observer is wrapped, and whichever wrapper runs first clears the flag. With several
        // observers, only one receives a given value.
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T t) {
        // The flag is set before dispatch so the wrappers see it.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Emits null only to notify observers, with no payload.
     */
    public void call() {
        setValue(null);
    }
}
