/*
 * Fetches every announcement from the repository and wraps the mapped entries in an
 * AnnouncementListUIModel. perform ignores its Unit parameter and delegates to execute. The
 * entries are converted by GetAnnouncementListResponseMapper.map.
 */
package com.lorvonix.domain.usecase.getannouncementlist

import result.ApiResult
import result.asFailure
import app.announcement.AnnouncementRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.AnnouncementsData
import com.lorvonix.data.model.response.DataResponse
import com.lorvonix.domain.model.uimodel.AnnouncementListUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class GetAnnouncementListUseCase(
    private val repository: AnnouncementRepository
) : BaseApiUseCase<AnnouncementListUIModel, Unit>() {

    companion object {
        const val TAG = "GetAnnouncementListUseCase"
    }

    override suspend fun perform(param: Unit): ApiResult<AnnouncementListUIModel> {
        return execute()
    }

    suspend fun execute(): ApiResult<AnnouncementListUIModel> {
        // There are three outcomes. A success with non-null data gives Success. A success with
        // null data gives Failure(EmptyDataException). A repository Failure is retyped through
        // asFailure.
        return repository.fetchAnnouncements().let { result: ApiResult<DataResponse<AnnouncementsData>> ->
            when (result) {
                is ApiResult.Success -> {
                    // Only the outer data is checked for null. A null or empty announcements list
                    // inside it still produces Success with an empty announcementList.
                    result.data.data?.let { data: AnnouncementsData ->
                        AnnouncementListUIModel(
                            announcementList = GetAnnouncementListResponseMapper.map(
                                data.announcements
                            )
                        )
                    }
                        ?.let { announcementListUIModel: AnnouncementListUIModel ->
                            ApiResult.Success(
                                announcementListUIModel
                            )
                        }
                        ?: ApiResult.Failure(EmptyDataException)
                }
                is ApiResult.Failure -> result.asFailure<AnnouncementListUIModel>()
            }
        }
    }
}
