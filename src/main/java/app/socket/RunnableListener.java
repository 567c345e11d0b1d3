/*
 * Adapts a Function0 to a socket listener: each event invokes the wrapped action once and drops
 * both the arguments and the result.
 */
package app.socket;

import io.socket.emitter.Emitter;

import kotlin.jvm.functions.Function0;

public final class RunnableListener implements Emitter.Listener {

    public final Function0 action;

    public RunnableListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void call(Object[] it) {
        this.action.invoke();
    }
}
