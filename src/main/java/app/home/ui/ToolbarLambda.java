/*
 * Restart callback that calls DynamicToolbarContent again with the captured toolbar model and
 * modifier whenever it is invoked with a Composer.
 */
package app.home.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.lorvonix.domain.model.uimodel.HomeDynamicToolbarUiModel;

public final class ToolbarLambda implements Function2 {
    public final int changed;
    public final HomeDynamicToolbarUiModel model;
    public final androidx.compose.ui.Modifier modifier;

    public ToolbarLambda(HomeDynamicToolbarUiModel model, androidx.compose.ui.Modifier modifier, int changed) {
        this.model = model;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The captured flags get bit 0 set before updateChangedFlags, so 2 goes in as 3. The
        // Integer argument only has to be non-null.
        HomeDynamicToolbarKtKt.DynamicToolbarContent(this.model, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
