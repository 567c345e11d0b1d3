/*
 * Appends with a compare-and-set retry loop, so concurrent callers each add their set without a
 * lock.
 */
package flow.state

import runtime.raiseError

/** Adds a set of changes to the owner's pending notifications and schedules a drain when needed. */
class SubscriberSetUpdate(val owner: StateOwner) : (Set<Any>, Subscriber) -> Unit {
    override fun invoke(subscribers: Set<Any>, subscriber: Subscriber) {
        while (true) {
            val owner = owner
            val state = owner.state
            val value = state.get()
            // The state grows from null to one Set, then to a List of Sets. Adding B to null
            // stores B, adding C then gives [B, C], and adding D gives [B, C, D].
            val newValue: Collection<Any?> = when (value) {
                null -> subscribers
                is Set<*> -> listOf(value, subscribers)
                is List<*> -> value + listOf(subscribers)
                else -> raiseError("Unexpected notification")
            }
            if (state.compareAndSet(value, newValue)) {
                if (owner.hasPending()) {
                    owner.callback(SlotDrainer(owner))
                }
                return
            }
        }
    }
}
