/*
 * LiveData that delivers each set value at most once: setValue raises a pending flag, and the
 * wrapped observer consumes it. postValue queues values and replays each on the main thread, so
 * rapid posts are not merged into one.
 */
package events

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

@Instrumented
class SingleLiveEvent2<T> : MutableLiveData<T>() {

    /**
     * The wrapper clears this with compareAndSet, so when several observers are active only the
     * first one to run receives a value.
     */
    @JvmField val pending: AtomicBoolean = AtomicBoolean(false)
    @JvmField val pendingValues: LinkedList<T> = LinkedList()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            LogInstrumentation.w(SingleLiveEvent2::class.java.name,
                    "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    override fun postValue(value: T) {
        synchronized(pendingValues) { pendingValues += value }
        Handler(Looper.getMainLooper()).post {
            // Each posted runnable polls exactly one queued value, which keeps the values in FIFO
            // order.
            setValue(synchronized(pendingValues) { pendingValues.poll() })
        }
    }

}
