package app.inject;

/**
 * Supplies the component; the shown implementers build their managers lazily on first call.
 */
public interface ComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object getComponent();

    /** Hilt's EntryPoints looks the component up through this; it is the one getComponent builds. */
    @Override
    default Object generatedComponent() {
        return getComponent();
    }
}
