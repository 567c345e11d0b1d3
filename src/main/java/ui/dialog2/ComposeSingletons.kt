/*
 * Holds one shared composable lambda that ComposeDialogLayout uses as its initial content, so
 * every instance starts from the same object.
 */
package ui.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposeSingletons {
    // Empty content that only skips when nothing changed.
    val composableLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(210148896, { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.i()) {
                composer.C()
            }
        }, false)
}
