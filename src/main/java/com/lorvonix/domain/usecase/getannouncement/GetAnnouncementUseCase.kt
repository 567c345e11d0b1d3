/*
 * Loads one announcement by id from the repository and turns a successful payload into an
 * AnnouncementDetailUIModel. perform, the BaseApiUseCase entry point, hands its string parameter
 * to execute, so both entry points behave the same. In execute the fetch result is built first,
 * and then the read use case is called with the same id. The read call is made whether the fetch
 * succeeded or failed. A response whose data is null becomes a Failure carrying
 * EmptyDataException. Repository failures are passed on, retyped to the UI model.
 */
package com.lorvonix.domain.usecase.getannouncement

import result.ApiResult
import result.asFailure
import app.announcement.AnnouncementRepository
import app.extensions.orEmpty
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.AnnouncementButton
import com.lorvonix.data.model.entity.AnnouncementDetailData
import com.lorvonix.data.model.request.GetAnnouncementRequest
import com.lorvonix.data.model.response.DataResponse
import com.lorvonix.domain.model.AnnouncementActionType
import com.lorvonix.domain.model.parammodel.ReadAnnouncementParam
import com.lorvonix.domain.model.uimodel.AnnouncementButtonUIModel
import com.lorvonix.domain.model.uimodel.AnnouncementDetailUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.readannouncement.MergeReadAnnouncementUseCase

internal class GetAnnouncementUseCase(
    private val announcementRepository: AnnouncementRepository,
    private val readAnnouncementUseCase: MergeReadAnnouncementUseCase
) : BaseApiUseCase<AnnouncementDetailUIModel, String>() {

    companion object {
        const val TAG = "GetAnnouncementUseCase"
    }

    override suspend fun perform(param: String): ApiResult<AnnouncementDetailUIModel> {
        return execute(param)
    }

    suspend fun execute(announcementId: String): ApiResult<AnnouncementDetailUIModel> {
        // Every nullable field goes through orEmpty, so missing values never reach the UI model as
        // null. A null buttons list gives an empty button list.
        val result = announcementRepository.getAnnouncement(
            GetAnnouncementRequest(announcementId = announcementId)
        ).let { result: ApiResult<DataResponse<AnnouncementDetailData>> ->
            when (result) {
                is ApiResult.Success -> {
                    // The elvis operator below handles the case where the success payload's data
                    // is null and turns it into a failure.
                    result.data.data?.let { data: AnnouncementDetailData ->
                        val announcementDetailUIModel = AnnouncementDetailUIModel(
                            data.id.orEmpty(),
                            data.title.orEmpty(),
                            data.text.orEmpty(),
                            data.buttons?.map { button: AnnouncementButton ->
                                AnnouncementButtonUIModel(
                                    button.text.orEmpty(),
                                    AnnouncementActionType.values().find { it.type == button.actionType.orEmpty() },
                                    button.destination.orEmpty()
                                )
                            }.orEmpty(),
                            data.imageUrl.orEmpty()
                        )
                        ApiResult.Success(announcementDetailUIModel)
                    } ?: ApiResult.Failure(EmptyDataException)
                }
                is ApiResult.Failure -> result.asFailure<AnnouncementDetailUIModel>()
            }
        }
        // This call runs after the result has been computed and regardless of its outcome. Its
        // return value is discarded, so it does not change what execute returns.
        announcementId.let { announcementId: String ->
            readAnnouncementUseCase.invoke(
                ReadAnnouncementParam(
                    id = announcementId,
                    ignoreNotify = false
                )
            )
        }
        return result
    }
}
