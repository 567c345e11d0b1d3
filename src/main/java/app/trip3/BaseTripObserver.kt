package app.trip3

/**
 * One observer of the trip screen: invoking it collects its source for as long as the calling
 * coroutine lives, handing each value to the trip view model.
 */
abstract class BaseTripObserver(protected val viewModel: TripViewModel) {
    abstract suspend operator fun invoke()
}
