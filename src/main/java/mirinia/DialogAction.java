/*
 * Four zero-argument actions chosen by kind, each casting target to its own type: refresh a
 * MiriNiaViewModel, dismiss a SnackbarController, fetch a MergeInitUseCase from the AppComponent's
 * provider, or disconnect a SocketProvider. Only kind 2 returns something other than Unit.
 */
package mirinia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.lorvonix.domain.usecase.init.MergeInitUseCase;

import app.di2.AppComponent;

import app.snackbar2.SnackbarController;

import app.socket.SocketProvider;

public final class DialogAction implements Function0 {
    public final int kind;
    public final Object target;

    public DialogAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((MiriNiaViewModel) target).refresh();
                return Unit.INSTANCE;
            case 1:
                ((SnackbarController) target).dismiss();
                return Unit.INSTANCE;
            case 2:
                // Each call goes through the provider, so whether the same instance comes back
                // depends on that provider's scope.
                return (MergeInitUseCase) ((AppComponent) target).mergeInitUseCaseProvider.get();
            default:
                ((SocketProvider) target).disconnect();
                return Unit.INSTANCE;
        }
    }
}
