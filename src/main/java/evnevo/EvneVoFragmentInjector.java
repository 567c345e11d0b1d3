package evnevo;

/**
 * Implemented by the fragment component (app.di2.FragmentInjector); the fragment's injecting base
 * casts the component to this type to inject its fields.
 */
public interface EvneVoFragmentInjector {
    void injectMapScreen(EvneVoFragment fragment);
}
