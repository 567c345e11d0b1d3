/*
 * Restart callback that re-runs PrimaryTextButton with the captured click handler, modifier, title
 * and subtitle, passing the first invoke argument cast to j1.h.
 */
package app.home.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TitleLambda implements Function2 {
    public final int changed;
    public final Function0 onClick;
    public final androidx.compose.ui.g modifier;
    public final String title;
    public final String subtitle;

    public TitleLambda(int changed, Function0 onClick, androidx.compose.ui.g modifier, String title, String subtitle) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        j1.h composer = (j1.h) composerObj;
        ((Integer) changedObj).getClass();
        // The flags come first in this call, as they do in the constructor. They are the captured
        // flags with bit 0 set, passed through Aj.e.L, so 4 goes in as 5.
        PrimaryButtonKt.PrimaryTextButton(Aj.e.L(this.changed | 1), this.onClick, this.modifier, composer, this.title, this.subtitle);
        return Unit.INSTANCE;
    }
}
