/*
 * A Function0 with three branches chosen by kind. Kind 0 builds a MiriNiaAdapter whose item
 * callback is a kind-0 SwitchingHandler on the fragment. Kind 1 forwards to another Function0, and
 * any other kind refreshes a DocumentInfoViewModel.
 */
package mirinia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.callbacks2.DocumentInfoViewModel;

public final class DelegatingProvider implements Function0 {
    public final int kind;
    public final Object target;

    public DelegatingProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A kind-0 SwitchingHandler sends each picked region id to onZoneSelection with
                // true as the second argument.
                return new MiriNiaAdapter(new SwitchingHandler((MiriNiaFragment) target, 0));
            case 1:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                ((DocumentInfoViewModel) target).refresh();
                return Unit.INSTANCE;
        }
    }
}
