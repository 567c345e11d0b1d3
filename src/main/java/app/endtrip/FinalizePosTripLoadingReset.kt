/*
 * Posts false as a success value to the view model's posStatusLiveData.
 */
package app.endtrip

import app.extensions.postSuccess

internal class FinalizePosTripLoadingReset(private val viewModel: EndTripViewModel) {

    suspend operator fun invoke() = viewModel.posStatusLiveData.postSuccess(data = false)
}
