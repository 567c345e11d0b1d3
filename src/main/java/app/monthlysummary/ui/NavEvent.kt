/*
 * The navigation requests that the detail view model hands to the fragment.
 */
package app.monthlysummary.ui

sealed interface NavEvent {

    object NavBack : NavEvent

    object NavSubscription : NavEvent
}
