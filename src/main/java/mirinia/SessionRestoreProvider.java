/*
 * Two zero-argument actions chosen by kind. Kind 0 refreshes a MiriNiaViewModel, and any other
 * kind fetches a SessionRestoreBootReceiverUseCase from a BootReceiver's dagger Lazy.
 */
package mirinia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.lorvonix.domain.usecase.sessionrestore.sessionrestorebootreceiver.SessionRestoreBootReceiverUseCase;
import com.lorvonix.receiver.BootReceiver;

import dagger.Lazy;

public final class SessionRestoreProvider implements Function0 {
    public final int kind;
    public final Object target;

    public SessionRestoreProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((MiriNiaViewModel) target).refresh();
                return Unit.INSTANCE;
            default:
                Lazy<SessionRestoreBootReceiverUseCase> sessionRestoreUseCaseProvider = ((BootReceiver) target).sessionRestoreUseCaseProvider;
                // The field is filled by injection. If it is still null, the Kotlin helper throws
                // UninitializedPropertyAccessException naming lazySessionRestoreUseCase, so the
                // throw null after it is never reached.
                if (sessionRestoreUseCaseProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lazySessionRestoreUseCase");
                    throw null;
                }
                // A dagger Lazy creates the use case on its first get and returns that same
                // instance on later gets of this Lazy.
                return (SessionRestoreBootReceiverUseCase) sessionRestoreUseCaseProvider.get();
        }
    }
}
