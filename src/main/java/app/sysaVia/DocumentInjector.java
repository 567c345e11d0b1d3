/*
 * Declares the one call that the dialog fragment base casts its component to.
 */
package app.sysaVia;

public interface DocumentInjector {
    /**
     * Injects SysaViaWebViewFragment.
     */
    void inject(SysaViaWebViewFragment fragment);
}
