/*
 * Reads after the owner is closed are dropped. Otherwise the slot and its scope must be set, or
 * the !! assertions throw.
 */
package flow.state

import collection.ReadCountMap

/** Records a read of [value] in the owner's current slot. */
class ValueEmitter(val owner: StateOwner) : (value: Any?) -> Unit {

    override fun invoke(value: Any?) {
        val owner = owner
        if (!owner.closed) {
            synchronized(owner.lock) {
                val slotState = owner.slot!!
                val slotValue = slotState.scope!!
                val element = slotState.token
                var buffer = slotState.scopeReads
                // The first read in a scope creates a map, which is stored as the current one and
                // under the scope in readsByScope for reuse.
                if (buffer == null) {
                    buffer = ReadCountMap(null)
                    slotState.scopeReads = buffer
                    slotState.readsByScope[slotValue] = buffer
                }
                slotState.recordRead(value, element, slotValue, buffer)
            }
        }
    }
}
