package app.state

/**
 * Holds one screen state, replaced through reducers: setState runs the reducer on the current
 * state and keeps what it returns. A received content event becomes [State.Content].
 */
open class StateHolder(initial: State) {

    var state: State = initial
        private set

    fun setState(reducer: State.() -> State) {
        state = state.reducer()
    }

    sealed class State {
        /** The content shown once it arrived. */
        class Content(@JvmField val value: Any?) : State()
    }

    sealed class Event {
        /** Content arrived; the reducer puts its value into [State.Content]. */
        class ContentReceived(@JvmField val value: Any?) : Event()
    }
}
