/*
 * Pairs a LiveUIEvent with an optional payload; the event is fixed at construction, while value
 * stays null unless given and can be reassigned.
 */
package ai.amani.base.util;

public class LiveActions<T> {
    public final LiveUIEvent event;
    public T value;

    public LiveActions(T value, LiveUIEvent event) {
        this(event);
        this.value = value;
    }

    public LiveActions(LiveUIEvent event) {
        this.event = event;
    }

    public LiveUIEvent getLiveActionEvent() {
        return event;
    }

    public T getLiveActionValue() {
        return value;
    }
}
