package app.announcement

import Gj.c_2
import com.lorvonix.data.model.request.GetAnnouncementRequest
import com.lorvonix.data.model.request.ReadAnnouncementRequest
import com.lorvonix.data.model.response.AnnouncementResponse
import com.lorvonix.data.model.response.EmptyResponse
import gd.ApiResult

/**
 * Announcement data access. Read and get suspend and wrap their outcome in ApiResult.
 */
interface AnnouncementRepository {

   /**
    * Declared as Any?, so callers must cast the result themselves.
    */
   fun fetchAnnouncements(imageCoverter: c_2): Any?
      
   suspend fun readAnnouncement(readAnnouncementRequest: ReadAnnouncementRequest): ApiResult<EmptyResponse>
   suspend fun getAnnouncement(getAnnouncementRequest: GetAnnouncementRequest): ApiResult<AnnouncementResponse>
}
