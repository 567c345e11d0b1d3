/*
 * Saves whether the user is a tax payer and then refreshes the profile. execute sends the flag as
 * text in a MarkTaxPayerInfoRequest through ProfileRepository. Only on success does it run
 * GetProfileUseCase. The returned value comes from the save call alone, turned into an ApiResult
 * of Unit by EmptyResultMapper.
 */
package com.lorvonix.domain.usecase.taxpayerinfo

import com.lorvonix.data.model.request.MarkTaxPayerInfoRequest
import com.lorvonix.domain.model.parammodel.MarkTaxPayerInfoParam
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase
import result.ApiResult
import repository.ProfileRepository

class MarkTaxPayerInfoUseCase constructor(
    private val profileRepository: ProfileRepository,
    private val getProfileUseCase: GetProfileUseCase
) : BaseApiUseCase<Unit, MarkTaxPayerInfoParam>() {

    companion object {
        const val TAG = "MarkTaxPayerInfoUseCase"
    }

    override suspend fun perform(param: MarkTaxPayerInfoParam): ApiResult<Unit> {
        return execute(param)
    }

    suspend fun execute(param: MarkTaxPayerInfoParam): ApiResult<Unit> {
        val request = MarkTaxPayerInfoRequest(param.isTaxPayer.toString())
        val result = profileRepository.markTaxPayerInfo(request)
        if (result is ApiResult.Success) {
            // Reload the profile once the tax payer info is saved
            getProfileUseCase.executeApi(Unit)
        }
        // The reload's returned result is discarded, so only the save outcome is mapped here.
        return EmptyResultMapper.toEmptyResult(result)
    }
}
