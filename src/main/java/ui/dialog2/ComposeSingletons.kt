package ui.dialog2

import androidx.compose.runtime.Composer as h
import androidx.compose.runtime.internal.ComposableLambdaImpl as a_2

object ComposeSingletons {
    // Empty content that only skips when nothing changed.
    val composableLambda: a_2 =
        a_2(210148896, { composer: h, changed: Int ->
            if ((changed and 11) == 2 && composer.i()) {
                composer.C()
            }
        }, false)
}
