/*
 * Posts a failed loyalty API result as an error message, using the view model's resources.
 */
package app.loyalty2

import result.ApiResult

internal class LoyaltyResultHandler(
    private val viewModel: LoyaltyViewModel
) {
    fun handle(result: ApiResult.Failure){
        with(viewModel) {
            postErrorMessage(result, resources)
        }
    }
}
