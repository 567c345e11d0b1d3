package app.ui.login;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.analytics.EventTracker;
import app.login.LoginViewModel;
import kotlin.jvm.internal.Intrinsics;

import termsofuse.ui.AgreementFragment;
import termsofuse.AgreementType;

import navigation2.FragmentContainer;
import navigation2.ContainerNavigator;
import navigation2.Navigator;

/**
 * Bundles four no-argument actions behind one Function0, chosen by kind. Kind 0 resets a
 * SuggestDriverViewModel. Kind 1 logs DeviceCheckLoginDeclinedEvent and sets two flags on a
 * LoginViewModel. Kind 2 opens the terms of use from an AgreementFragment, and any other kind
 * builds a Navigator for a FragmentActivity. Only that last branch returns something other than
 * Unit.
 */
public final class LoginActionRunner implements Function0 {

    public final int kind;
    public final Object target;

    /**
     * Parameters come in the order target then kind, the reverse of the field order.
     */
    public LoginActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((SuggestDriverViewModel) target).resetState();
                return Unit.INSTANCE;
            case 1:
                LoginViewModel loginViewModel = (LoginViewModel) target;
                EventTracker.Defaults.logEvent(loginViewModel.getAnalytics(), "DeviceCheckLoginDeclinedEvent");
                loginViewModel.isLoading().set(true);
                loginViewModel.isInputEnabled().set(true);
                return Unit.INSTANCE;
            case 2:
                ((AgreementFragment) target).getViewModel().openDocument(AgreementType.TERMS_OF_USE);
                return Unit.INSTANCE;
            default:
                // The activity class must carry a FragmentContainer annotation; its containerId
                // goes to ContainerNavigator together with the activity's support fragment
                // manager.
                FragmentContainer annotation = ((FragmentActivity) target).getClass().getAnnotation(FragmentContainer.class);
                // Routed through sneakyThrow, so this checked Exception leaves invoke without a
                // throws clause.
                if (annotation == null) throw sneakyThrow(new Exception("Activity must have navigation host!"));
                FragmentManager supportFragmentManager = ((FragmentActivity) target).getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                int containerId = annotation.containerId();
                ContainerNavigator fragmentNavigator = new ContainerNavigator(supportFragmentManager, containerId);
                return new Navigator(fragmentNavigator);
        }

    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged and
        // the declared return value is never produced.
        throw (T) thrown;
    }
}
