/*
 * Models three display states, each of which fixes isEnabled through the superclass constructor.
 * Each toString override prints a short label in place of the one that data classes and data
 * objects generate, which is useful for logging. A when expression over the sealed type can cover
 * every case.
 */
package cancel.state

/**
 * isEnabled is fixed by subtype: false only for MiriNiaInitial, true for both Default and
 * InUse.
 */
sealed class MiriNiaState(val isEnabled: Boolean) {
    /**
     * A single shared instance whose toString prints "InitialState" rather than its type name.
     */
    data object MiriNiaInitial : MiriNiaState(isEnabled = false) {
        override fun toString() = "InitialState"
    }

    /**
     * The count is carried as display-ready text, not as a number.
     */
    data class MiriNiaDefault(
        val miriNiaUsageCount: String,
        val isMiriNiaCountVisible: Boolean,
        val isNewTagVisible: Boolean
    ) : MiriNiaState(isEnabled = true) {
        override fun toString() = "Default(" +
                "miriNiaUsageCount=$miriNiaUsageCount, " +
                "isMiriNiaCountVisible=$isMiriNiaCountVisible, " +
                "isNewTagVisible=$isNewTagVisible)"
    }

    data class MiriNiaInUse(val totalMinutesText: String) : MiriNiaState(isEnabled = true) {
        override fun toString() = "InUse(" +
                "totalMinutesText=$totalMinutesText)"
    }
}
