/*
 * Renders content.text as Text in a RowScope, using the colour DialogButtonLayouts.contentColor
 * gives for content.type and the theme's highlight style. The Text call is replaced by
 * composer.C() when bit 4 of changed is set, bit 0 clear and composer.i() true.
 */
package app.snackbar

import androidx.compose.foundation.layout.RowScope
import app.text.Text
import ui.theme.LocalTypography
import ui.theme.Typography

class SecondaryButtonContent2(val content: DialogButtonConfig) : Function3<RowScope, j1.h, Int, Unit> {
    override fun invoke(scope: RowScope, composer: j1.h, changed: Int) {
        if ((changed and 17) == 16 && composer.i()) {
            composer.C()
        } else {
            Text(content.text, null,
                DialogButtonLayouts.contentColor(content.type, composer),
                (composer.e(LocalTypography) as Typography).highlight,
                null, null, 0, 0, 0, false, null,
                composer, 0, 0, 2034
            )
        }
    }
}
