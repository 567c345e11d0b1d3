/*
 * One Function2 type serves two composables, picked by kind. Kind 0 calls
 * SubscriptionPlansScreenKt.IconText with value as a String. Any other kind calls
 * AldaVikDetailScreenKt.HeaderSection with value as a detail model. The cast in each branch throws
 * when value does not match kind.
 */
package app.subscription3;

import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel;
import ui.aldavik.detail.AldaVikDetailScreenKt;

public final class TextComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;
    public final androidx.compose.ui.g modifier;
    public final int changed;

    /**
     * The caller picks kind: 0 requires a String name, and any other value requires an
     * AldaVikDetailUiModel.
     */
    public TextComposableWrapper(Object name, androidx.compose.ui.g modifier, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.changed = i;
        this.value = name;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        int kind = this.kind;
        j1.h composerImpl = (j1.h) obj;
        ((Integer) i).intValue();
        switch (kind) {
            case 0:
                {
                    // Both branches set bit 0 of changed before Aj.e.L; for example, 2 becomes 3.
                    int i2 = Aj.e.L(this.changed | 1);
                    androidx.compose.ui.g modifier = this.modifier;
                    SubscriptionPlansScreenKt.IconText((String) this.value, modifier, composerImpl, i2);
                    return kotlin.Unit.INSTANCE;
                }

            default:
                {
                    int i3 = Aj.e.L(this.changed | 1);
                    androidx.compose.ui.g modifier = this.modifier;
                    AldaVikDetailScreenKt.HeaderSection((AldaVikDetailUiModel) this.value, modifier, composerImpl, i3);
                    return kotlin.Unit.INSTANCE;
                }
        }

    }
}
