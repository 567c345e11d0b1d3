/*
 * Fetches announcements from the repository and builds two views of them: home stack cards and the
 * full announcement list, wrapped together in one StackCardListUIModel. perform ignores its Unit
 * parameter and delegates to execute. A success whose data is null becomes a Failure carrying
 * EmptyDataException. A repository failure is passed on through castFailure. The shared
 * AnnouncementListState is written only after a successful build.
 */
package com.lorvonix.domain.usecase.gethomeannouncementlist

import announcement.AnnouncementListState
import result.ApiResult
import result.castFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.AnnouncementData
import com.lorvonix.domain.model.uimodel.AnnouncementListUIModel
import com.lorvonix.domain.model.uimodel.StackCardListUIModel
import com.lorvonix.domain.model.uimodel.StackCardUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.getannouncementlist.GetAnnouncementListResponseMapper
import app.extensions.isTrue
import app.extensions.orEmpty
import app.announcement.AnnouncementRepository

class GetHomeAnnouncementListUseCase(
    private val dataHandler: AnnouncementListState,
    private val repository: AnnouncementRepository,
) : BaseApiUseCase<StackCardListUIModel, Unit>() {

    override suspend fun perform(param: Unit) =
        execute()

    suspend fun execute(): ApiResult<StackCardListUIModel> {
        val result: ApiResult<StackCardListUIModel> =
            when (val announcementsDataResponse = repository.fetchAnnouncements()) {
                is ApiResult.Success -> announcementsDataResponse.value.data?.run {
                    // Stack cards hold the unread announcements and those that are always shown
                    val announcementList = announcements
                        ?.fold<AnnouncementData, MutableList<StackCardUIModel>>(mutableListOf())
                        { acc, announcement ->
                            if (!announcement.isRead.isTrue() || announcement.announcement?.alwaysShow.isTrue()) {
                                // A card is added only when the announcement is not read or is
                                // marked alwaysShow. For example, read=true with alwaysShow=false
                                // is dropped, while read=true with alwaysShow=true is kept.
                                acc.add(
                                    StackCardUIModel(
                                        id = announcement.announcement?.id.orEmpty(),
                                        text = announcement.announcement?.text.orEmpty(),
                                        title = announcement.announcement?.title.orEmpty(),
                                        alwaysShow = announcement.announcement?.alwaysShow.isTrue(),
                                        read = announcement.isRead.isTrue(),
                                    )
                                )
                            }
                            // The fold returns the accumulator each step, so the cards keep the
                            // repository's order.
                            acc
                        }.orEmpty()
                    // The full list is mapped from the raw announcements, not from the filtered
                    // cards, so read announcements that were dropped from the stack still reach
                    // it.
                    val fullAnnouncementList =
                        GetAnnouncementListResponseMapper.map(announcementList = announcements)
                    ApiResult.Success(
                        StackCardListUIModel(
                            stackCardList = announcementList,
                            announcementList = AnnouncementListUIModel(announcementList = fullAnnouncementList)
                        )
                    )
                } ?: ApiResult.Failure(EmptyDataException)
                is ApiResult.Failure -> announcementsDataResponse.castFailure()
            }
        // On either failure path the state is left untouched, so a previously stored list stays in
        // place.
        if (result is ApiResult.Success) {
            dataHandler.update(result.value.announcementList)
        }
        return result
    }

    companion object {
        const val TAG = "GetHomeAnnouncementListUseCase"
    }
}
