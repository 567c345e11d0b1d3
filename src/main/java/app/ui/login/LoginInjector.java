/*
 * Component contract LoginBaseFragment uses to inject a SuggestDriverFragment once.
 */
package app.ui.login;

public interface LoginInjector {
    void inject7(SuggestDriverFragment fragment);
}
