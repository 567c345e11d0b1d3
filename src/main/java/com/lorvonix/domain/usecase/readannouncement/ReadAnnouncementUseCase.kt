/*
 * Sends a read request to the repository and reduces the response to ApiResult<Unit>, so callers
 * learn only success or failure.
 */
package com.lorvonix.domain.usecase.readannouncement

import com.lorvonix.data.model.request.ReadAnnouncementRequest
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import result.ApiResult
import app.announcement.AnnouncementRepository

class ReadAnnouncementUseCase(
    private val repository: AnnouncementRepository
) : BaseApiUseCase<Unit, String>() {

    /**
     * param is the announcement id; it goes into ReadAnnouncementRequest unchanged.
     */
    override suspend fun perform(param: String): ApiResult<Unit> {
        val result = repository.readAnnouncement(
            readAnnouncementRequest = ReadAnnouncementRequest(param)
        )
        return EmptyResultMapper.map(result)
    }

    companion object {
        const val TAG = "ReadAnnouncementUseCase"
    }
}
