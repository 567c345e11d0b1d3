package app.entrypoints;

/**
 * Implemented by the application component (app.di2.AppComponent). No startup initializer of the app is injected, so this entry point declares nothing of its own.
 */
public interface InitializerEntryPoint {
}
