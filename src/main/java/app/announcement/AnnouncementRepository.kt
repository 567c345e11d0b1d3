/*
 * Declares the suspending announcement calls: listing announcements, marking one read and fetching
 * one by request. Each returns an ApiResult, so callers handle success and failure the same way.
 */
package app.announcement

import com.lorvonix.data.model.response.AnnouncementListResponse
import com.lorvonix.data.model.request.GetAnnouncementRequest
import com.lorvonix.data.model.request.ReadAnnouncementRequest
import com.lorvonix.data.model.response.AnnouncementResponse
import com.lorvonix.data.model.response.EmptyResponse
import result.ApiResult

interface AnnouncementRepository {

   /**
    * Fetches the announcement list, wrapped in ApiResult like the other calls.
    */
   suspend fun fetchAnnouncements(): ApiResult<AnnouncementListResponse>
      
   /**
    * The EmptyResponse payload means only the success or failure outcome of marking an
    * announcement read matters to callers.
    */
   suspend fun readAnnouncement(readAnnouncementRequest: ReadAnnouncementRequest): ApiResult<EmptyResponse>
   suspend fun getAnnouncement(getAnnouncementRequest: GetAnnouncementRequest): ApiResult<AnnouncementResponse>
}
