/*
 * Lets LiveDataObserver dismiss a snackbar through Hideable.
 */
package app.feedback2

import com.google.android.material.snackbar.Snackbar

class SnackbarWrapper(private val snackbar: Snackbar) : LiveDataObserver.Hideable {
    override fun hide() {
        snackbar.dismiss()
    }
}
