/*
 * Copies a loaded loyalty model's degree, stats and degree list into the view model's three
 * mutable LiveData fields.
 */
package app.loyalty2

import com.lorvonix.domain.model.uimodel.LoyaltyDetailUIModel

internal class LoyaltyDetailsUpdater(
    private val viewModel: LoyaltyViewModel
) {
    fun update(details: LoyaltyDetailUIModel){
        viewModel.mutableCurrentDegree.value = details.degree
        viewModel.mutableCurrentStats.value = details.stats
        viewModel.mutableDegrees.value = details.degrees
    }
}
