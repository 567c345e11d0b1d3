package app.inject;

/**
 * Supplies the component; the shown implementers build their managers lazily on first call.
 */
public interface ComponentManager<T> {
    T getComponent();
}
