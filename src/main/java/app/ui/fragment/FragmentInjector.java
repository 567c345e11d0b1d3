/*
 * Declares the call used to inject ContactInfoFragment members.
 */
package app.ui.fragment;

public interface FragmentInjector {
    /**
     * Injects ContactInfoFragment.
     */
    void inject(ContactInfoFragment fragment);
}
