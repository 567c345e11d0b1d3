package app.loyalty2;

/**
 * Implemented by the view component (app.di2.AutoClickerLayoutInjector) beside app.view.ViewInjector,
 * which declares the layout injection itself; this one adds nothing.
 */
public interface LayoutInjector {
}
