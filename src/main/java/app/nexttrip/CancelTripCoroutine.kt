package app.nexttrip

import com.lorvonix.domain.model.parammodel.CancelTripParamModel

/**
 * Sends the cancel request through the view model's cancel trip use case.
 */
class CancelTripCoroutine(
    private val nextTripViewModel: NextTripViewModel,
    private val cancelTripParamModel: CancelTripParamModel
) : suspend () -> Any?
{

    override suspend fun invoke(): Any? {
        // The use case result is returned untyped; the caller decides what type to expect.
        return nextTripViewModel.cancelTripUseCase(cancelTripParamModel)
    }


}
