/*
 * Zero-argument function whose action depends on kind, with target holding the object it acts on.
 * Kind 0 posts a success pair of true and null to a LoginViewModel's unhandled-trip state, kind 1
 * sends a consent action to an AgreementFragment's view model, and any other kind builds a
 * Navigator over the container named by the host activity's FragmentContainer annotation.
 * Failures, checked ones included, pass through sneakyThrow unchanged.
 */
package app.login;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.extensions.GenericExtensionsKt;

import navigation2.ContainerNavigator;
import navigation2.FragmentContainer;
import navigation2.Navigator;

import termsofuse.ui.AgreementAction;
import termsofuse.ui.AgreementFragment;

public final class BranchSupplier implements Function0 {

    /**
     * Picks the branch in invoke; target must have the type that branch casts to, or invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public BranchSupplier(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke()
    {
        try
        {
            switch (kind)
            {
                case 0:
                {
                    MutableLiveData resultEvent = ((LoginViewModel) target).getUnhandledTripState();
                    Boolean value = Boolean.TRUE;
                    GenericExtensionsKt.postSuccess(resultEvent, new Pair<>(value, null));
                    return Unit.INSTANCE;
                }
                case 1:
                    ((AgreementFragment) target).getViewModel().onAgreementAction(AgreementAction.CONSENT);
                    return Unit.INSTANCE;
                default:
                {
                    Fragment fragment = (Fragment) target;
                    FragmentContainer annotation = fragment.requireActivity().getClass().getAnnotation(FragmentContainer.class);
                    // Without the annotation there is no container id to navigate in, so a checked
                    // Exception is thrown and reaches the caller through sneakyThrow.
                    if (annotation == null) {
                        throw new Exception("Activity must have navigation host!");
                    }
                    FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    int containerId = annotation.containerId();
                    // The navigator is built from the activity's support fragment manager, so
                    // fragments are placed in the activity's container rather than a child one.
                    ContainerNavigator navigator = new ContainerNavigator(supportFragmentManager, containerId);
                    return new Navigator(navigator);
                }
            }
        }
        catch (Throwable thrown)
        {
            // sneakyThrow never returns; the throw statement only tells the compiler this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    /* Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Under erasure the cast to T is not checked, so any throwable leaves as itself, neither
        // wrapped nor declared.
        throw (T) thrown;
    }
}
