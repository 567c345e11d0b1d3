/*
 * An Action whose run() resets the owning view model's state.
 */
package app.callbacks2

import callback.Action

class RefreshCallback(@JvmField val owner: DocumentInfoViewModel) : Action {
    override fun run() {
        owner.resetState()
    }
}
