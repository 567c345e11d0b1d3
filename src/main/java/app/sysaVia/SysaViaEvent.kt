/*
 * Defines the events the ViewModel posts for the live support web view to act on.
 */
package app.sysaVia

sealed interface SysaViaEvent {
    object ShowProgress : SysaViaEvent
    object HideProgress : SysaViaEvent
    object HideCloseButton : SysaViaEvent
    object LaunchAnalytics : SysaViaEvent
    object CloseIcon : SysaViaEvent
    data class StartChat(val url: String, val headers: Map<String, String>) : SysaViaEvent
}
