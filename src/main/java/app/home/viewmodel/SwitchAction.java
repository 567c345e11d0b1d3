/*
 * Defers one of two view model actions until invoke: opening a deeplink on a HomeViewModel, or
 * finishing route selection with a chosen smart route.
 */
package app.home.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.extensions.GenericExtensionsKt;
import app.routeselect.RouteSelectionViewModel;
import app.viewmodel2.BaseViewModel2;
import com.lorvonix.domain.model.uimodel.CreateSmartRouteUIModel;

public final class SwitchAction implements Function0 {
    public final int kind;
    public final BaseViewModel2 viewModel;
    public final Object argument;

    /**
     * kind 0 needs a HomeViewModel and a String deeplink; any other value needs a
     * RouteSelectionViewModel and a CreateSmartRouteUIModel, else ClassCastException.
     */
    public SwitchAction(BaseViewModel2 baseViewModel2, Object argument, int kind) {
        this.kind = kind;
        this.viewModel = baseViewModel2;
        this.argument = argument;
    }

    @Override // Function0
    public final Object invoke() {
        // The casts happen only here, so a wrong pairing given to the constructor surfaces on the
        // first invoke, not at construction.
        switch (this.kind) {
            case 0:
                ((HomeViewModel) this.viewModel).openDeeplink((String) this.argument);
                return Unit.INSTANCE;
            // Every kind other than 0 takes this branch.
            default:
                ((RouteSelectionViewModel) this.viewModel).finishWithResult((CreateSmartRouteUIModel) this.argument);
                return Unit.INSTANCE;
        }
    }
}
