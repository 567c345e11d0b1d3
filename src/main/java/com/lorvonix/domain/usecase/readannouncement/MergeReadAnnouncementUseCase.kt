/*
 * Marks one announcement as read, reloads the whole list, stores it in the shared list state and
 * then tells each registered listener unless the param sets ignoreNotify. The reload runs whatever
 * the read call returns.
 */
package com.lorvonix.domain.usecase.readannouncement

import com.lorvonix.domain.model.parammodel.ReadAnnouncementParam
import com.lorvonix.domain.model.uimodel.AnnouncementListUIModel
import com.lorvonix.domain.usecase.base.BaseUseCase
import com.lorvonix.domain.usecase.getannouncementlist.GetAnnouncementListUseCase
import result.ApiResult
import announcement.AnnouncementListState

class MergeReadAnnouncementUseCase(
    private val dataHandler: AnnouncementListState,
    private val readAnnouncementUseCase: ReadAnnouncementUseCase,
    private val getAnnouncementListUseCase: GetAnnouncementListUseCase
) : BaseUseCase<AnnouncementListUIModel, ReadAnnouncementParam>() {

    // Marks the announcement as read, then reloads the list and publishes it to the data handler
    override suspend fun perform(param: ReadAnnouncementParam): ApiResult<AnnouncementListUIModel> = execute(param)

    suspend fun execute(param: ReadAnnouncementParam): ApiResult<AnnouncementListUIModel> {
        readAnnouncementUseCase(param.id)

        val result = getAnnouncementListUseCase(Unit)
        // On a failed reload, the state and listeners are left alone and that failure is returned
        // unchanged.
        if (result is ApiResult.Success) {
            // The state is updated before listeners are called, so onDataChanged already sees the
            // new list.
            dataHandler.update(result.data)
            if (!param.ignoreNotify) {
                for (listener in dataHandler.listeners) {
                    listener.onDataChanged()
                }
            }
        }
        return result
    }
}
