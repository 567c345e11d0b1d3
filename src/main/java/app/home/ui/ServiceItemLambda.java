/*
 * Restart callback that re-runs HomeDynamicToolbar with the captured HomeViewModel when it is
 * invoked with a Composer.
 */
package app.home.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import app.home.viewmodel.HomeViewModel;

public final class ServiceItemLambda implements Function2 {
    public final int changed;
    public final HomeViewModel item;

    public ServiceItemLambda(HomeViewModel item, int changed) {
        this.item = item;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The unboxing above throws on a null second argument, but the value is dropped. The
        // captured flags get bit 0 set, so 0 becomes 1.
        HomeDynamicToolbarKtKt.HomeDynamicToolbar(this.item, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
