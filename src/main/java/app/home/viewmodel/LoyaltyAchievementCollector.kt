/*
 * For each emitted bundle, calls the profile use case first and passes the bundle to onBundle only
 * after that call returns.
 */
package app.home.viewmodel

import android.os.Bundle
import kotlinx.coroutines.flow.FlowCollector

class LoyaltyAchievementCollector<T>(val homeViewModel: HomeViewModel, val onBundle: (Bundle) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) { handleLoyaltyBundle(value as Bundle) }

    suspend fun handleLoyaltyBundle(bundle: Bundle) {
        homeViewModel.getProfileUseCase.executeApi(Unit)
        onBundle(bundle)
    }
}
