/*
 * Wraps the list of step Result entries; the list itself is non-null and mutable.
 */
package ai.amani.sdk.model.amani_events.steps_result

data class StepsResult(
    val result: ArrayList<Result>
)
