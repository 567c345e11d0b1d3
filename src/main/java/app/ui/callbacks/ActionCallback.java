package app.ui.callbacks;

/**
 * Receives a {@link ChatFragment}.
 */
public interface ActionCallback {
    /**
     * A single abstract method, so a lambda can implement it.
     */
    void onReady(ChatFragment fragment);
}
