/*
 * Supplies the listener a HomeAvailabilitySwitch starts with: each callback runs its action at
 * once, so the initial, on and off states apply without waiting.
 */
package com.lorvonix.ui.home.toggle

/**
 * A default implementation of [HomeAvailabilitySwitch.ToggleListener] that immediately performs the
 * registered actions
 */
class DefaultToggleListener : HomeAvailabilitySwitch.ToggleListener {
  override fun onInitialToggle(
    view: HomeAvailabilitySwitch,
    isOn: Boolean,
    action: () -> Unit
  ) = action.invoke()

  override fun onToggleOn(
    view: HomeAvailabilitySwitch,
    isManual: Boolean,
    action: () -> Unit
  ) = action.invoke()

  override fun onToggleOff(
    view: HomeAvailabilitySwitch,
    isManual: Boolean,
    action: () -> Unit
  ) = action.invoke()
}
