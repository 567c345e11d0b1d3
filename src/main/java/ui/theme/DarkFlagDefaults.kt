package ui.theme

/**
 * A no-argument action chosen by [kind]; its one user, the end-trip popup of a trip not paid by card
 * (SwitchableAction, kind 2), runs it on "no": the popup closes and the trip stays open, nothing else.
 */
class DarkFlagDefaults(private val kind: Int) : () -> Unit {

    override fun invoke() {}
}
