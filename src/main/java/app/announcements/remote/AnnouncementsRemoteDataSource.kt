/*
 * Implements AnnouncementRepository on top of AnnouncementsApi. Each method makes one API call
 * inside the base class's execute block and returns the ApiResult that execute produces, so
 * callers get a result value instead of the raw response.
 */
package app.announcements.remote

import app.announcement.AnnouncementRepository
import result.ApiResult
import com.lorvonix.data.model.request.GetAnnouncementRequest
import com.lorvonix.data.model.request.ReadAnnouncementRequest
import com.lorvonix.data.model.response.AnnouncementListResponse
import com.lorvonix.data.model.response.AnnouncementResponse
import com.lorvonix.data.model.response.EmptyResponse
import repository.base.BaseRemoteDataSource

class AnnouncementsRemoteDataSource(
    private val apiService: AnnouncementsApi
) : BaseRemoteDataSource(), AnnouncementRepository {

    override suspend fun fetchAnnouncements(): ApiResult<AnnouncementListResponse> {
        return execute { apiService.getAnnouncements() }
    }

    /**
     * Only the announcementId is taken from the request model, and the PUT sends no body.
     */
    override suspend fun readAnnouncement(requestModel: ReadAnnouncementRequest): ApiResult<EmptyResponse> {
        return execute {
            apiService.readAnnouncement(
                announcementId = requestModel.announcementId
            )
        }
    }

    /**
     * Unwraps the id the same way as readAnnouncement, but sends it to the detail endpoint, which
     * does not percent-encode it.
     */
    override suspend fun getAnnouncement(requestModel: GetAnnouncementRequest): ApiResult<AnnouncementResponse> {
        return execute { apiService.getAnnouncementDetail(announcementId = requestModel.announcementId) }
    }
}
