/*
 * Restart callback for DynamicToolbarPager. It captures the pager state, the toolbar model, the
 * tab, search, notification and back callbacks, the content lambda and the changed flags. Each
 * invoke with a Composer calls DynamicToolbarPager again with those same values.
 */
package app.home.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.lorvonix.domain.model.uimodel.HomeDynamicToolbarUiModel;

public final class HomeScreenLambda implements Function2 {
    public final int changed;
    public final Function1 onBack;
    public final androidx.compose.foundation.pager.PagerState layoutState;
    public final HomeDynamicToolbarUiModel model;
    public final Function1 onTabClick;
    public final Function0 onSearch;
    public final Function0 onNotification;
    public final Function2 content;

    public HomeScreenLambda(androidx.compose.foundation.pager.PagerState layoutState, HomeDynamicToolbarUiModel model, Function1 onTabClick, Function0 onSearch, Function0 onNotification, Function2 content, Function1 onBack, int changed) {
        this.layoutState = layoutState;
        this.model = model;
        this.onTabClick = onTabClick;
        this.onSearch = onSearch;
        this.onNotification = onNotification;
        this.content = content;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 is forced on before normalising, so captured flags of 0 reach updateChangedFlags
        // as 1. The Integer passed to invoke is cast for a null check and otherwise ignored.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments go out in constructor order, not field declaration order, with onBack last.
        HomeDynamicToolbarKtKt.DynamicToolbarPager((androidx.compose.foundation.pager.PagerState) this.layoutState, this.model, this.onTabClick, this.onSearch, this.onNotification, this.content, this.onBack, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
