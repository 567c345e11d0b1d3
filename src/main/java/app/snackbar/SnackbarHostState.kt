package app.snackbar

import androidx.compose.runtime.StructuralEqualityPolicy
import androidx.compose.runtime.MutableState

/**
 * Composable that offer access to the [SnackbarHostState].
 */
fun rememberSnackbarHostState(composer: j1.h): SnackbarHostState {
    // Both t() calls are matched by the two H() calls below, so keep them paired.
    composer.t(67878444)
    composer.t(1226365651)
    var state: Any? = composer.v()
    // A new SnackbarHostState is made only when the stored value is the empty marker.
    if (state === j1.h.a_2.a) {
        state = SnackbarHostState()
        composer.o(state)
    }
    val hostState = state as SnackbarHostState
    composer.H()
    composer.H()
    return hostState
}


class SnackbarHostState {
    // Current snackbar host state, exposed as state so changes in value will trigger recompositions
    // if observed in SnackbarHost.
    val currentSnackbar: MutableState = Gh.b_2.k(null, StructuralEqualityPolicy.a)

    /**
     * Passing null clears the current snackbar, and SnackbarHost then shows nothing.
     */
    fun show(data: DialogData?) {
        currentSnackbar.value = data
    }
}
