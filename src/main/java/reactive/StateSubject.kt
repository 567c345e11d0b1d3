package reactive

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the latest state posted with [onNext] (e.g. whether a map camera move has finished);
 * [value] starts empty until a first state is set.
 */
class StateSubject<T> {
    val value: AtomicReference<T?> = AtomicReference(null)

    fun onNext(state: T) {
        value.set(state)
    }
}
