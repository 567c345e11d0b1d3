/*
 * Each pass drains every slot's invalidated values under the owner's lock, and passes repeat while
 * the owner still reports pending work.
 */
package flow.state

/** Runs each slot's change callback for its invalidated values, then clears them. */
class SlotDrainer(val owner: StateOwner) : () -> Unit {
    override fun invoke() {
        do {
            val owner = owner
            synchronized(owner.lock) {
                // return@synchronized leaves only the locked block, so a call that finds another
                // drain running still rechecks hasPending below.
                if (owner.draining) return@synchronized
                owner.draining = true
                try {
                    owner.lock.forEach { slotState ->
                        slotState.invalidated.forEach {
                            slotState.onChanged(it)
                        }
                        slotState.invalidated.clear()
                    }
                } finally {
                    owner.draining = false
                }
            }
        } while (owner.hasPending())
    }
}
