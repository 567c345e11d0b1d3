/*
 * Injection entry point that BaseHiltFragment's attach hooks call once for PastCallsFragment.
 */
package app.ui.common;

public interface PastCallsInjector {

    public void inject(PastCallsFragment pastFragment);
}
