/*
 * Component contract that injects members into a LoginFragment; BaseLoginFragment calls it on
 * first attach.
 */
package app.login;

import com.lorvonix.ui.login.login.LoginFragment;

public interface LoginInjector {
    void inject(LoginFragment loginFragment);
}
