/*
 * A lazy-list item body that shows the empty-state content followed by a spacer padded by the l
 * value of LocalSpacings. It skips its content when the composer reports nothing changed.
 */
package app.monthlysummary.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import ui.theme.LocalSpacings

internal object ItemComposables {

    val itemLambda = ComposableLambda(
        key = -1087927318,
        tracked = false,
    ) { lazyItemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
        ->

        if (changed and 0b0001_0001 != 0b0001_0000 || composer.skipping.not()) {
            // The empty-state content gets a null modifier and changed = 0, so it decides on its
            // own whether it can skip.
            EmptyStateContent(modifier = null, composer = composer, changed = 0)
            Spacer(
                modifier = Modifier.padding(
                    all = composer.consume(key = LocalSpacings).l,
                ),
                composer = composer,
                changed = 0,
            )

        } else {
            // Both conditions failed: the flags matched 0b0001_0000 and the composer is skipping.
            // The group's previous output is reused unchanged.
            composer.skipToGroupEnd()
        }
    }
}
