/*
 * Suspends while collecting the foreground flag; every false value forgets the trip, resets the
 * trip manager and sets the loading state to true.
 */
package zenralix

import kotlinx.coroutines.flow.FlowCollector

class AppBackgroundObserver(private val viewModel: ZenraLixViewModel) {
    suspend fun observeAppInBackground() {
        viewModel.phoneStateManager.appInForeground.collect(AppBackgroundEmitter(viewModel))
    }

    class AppBackgroundEmitter(private val viewModel: ZenraLixViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // True values are ignored.
            if (!value) {
                viewModel.forgetTrip()
                viewModel.tripManager.reset()
                viewModel.loadingState.value = true
            }
        }
    }
}
