/*
 * Collects trip-fee change events into a ChangeTripFeeCollector bound to this view model.
 */
package app.endtrip

internal suspend fun EndTripViewModel.changeTripFeeObserverCoroutine() {
    changeTripFeeEventUseCase.observe().collect(
        ChangeTripFeeCollector(this)
    )
}
