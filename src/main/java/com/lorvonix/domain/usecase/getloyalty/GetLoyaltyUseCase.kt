package com.lorvonix.domain.usecase.getloyalty

import com.lorvonix.data.model.response.GetLoyaltyResponse
import com.lorvonix.domain.model.uimodel.LoyaltyDetailUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.loyalty.LoyaltyRepository
import result.ApiResult

class GetLoyaltyUseCase(
    private val repository: LoyaltyRepository,
    private val resultMapper: GetLoyaltyResultMapper
) : BaseApiUseCase<LoyaltyDetailUIModel, Unit>() {

    /**
     * The Unit param carries nothing; perform only delegates to execute.
     */
    override suspend fun perform(param: Unit) = execute()

    /**
     * Executes the use case to get loyalty details.
     *
     * Retrieves loyalty information from the repository and maps it to the UI model.
     *
     * @see LoyaltyRepository.getLoyalty
     * @see GetLoyaltyResultMapper.mapResult
     *
     * @return The [ApiResult] of the use-case,
     * @return [LoyaltyDetailUIModel] if success, [ApiResult.Failure] as a failure.
     * @see LoyaltyDetailUIModel
     */
    suspend fun execute(): ApiResult<LoyaltyDetailUIModel> {
        val result = repository.getLoyalty()

        // resultMapper turns non-success results into failures and maps the body of a success.
        return result.map()
    }

    private fun ApiResult<GetLoyaltyResponse>.map(): ApiResult<LoyaltyDetailUIModel> {
        return resultMapper.mapResult(result = this)
    }

    companion object {
        const val TAG = "GetLoyalty"
    }
}
