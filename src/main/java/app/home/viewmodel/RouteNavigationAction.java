/*
 * Holds a view model and a deeplink string so that opening the link can wait; each invoke passes
 * that same string to openDeeplink and returns Unit.
 */
package app.home.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RouteNavigationAction implements Function0 {
    public final HomeViewModel viewModel;
    public final String deeplink;

    public RouteNavigationAction(HomeViewModel homeViewModel, String str) {
        this.viewModel = homeViewModel;
        this.deeplink = str;
    }

    @Override // Function0
    public final Object invoke() {
        this.viewModel.openDeeplink(this.deeplink);
        return Unit.INSTANCE;
    }
}
