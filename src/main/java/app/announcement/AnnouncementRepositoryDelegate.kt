package app.announcement

import Gj.c_2
import com.lorvonix.data.model.request.GetAnnouncementRequest
import com.lorvonix.data.model.request.ReadAnnouncementRequest
import com.lorvonix.data.model.response.AnnouncementResponse
import com.lorvonix.data.model.response.EmptyResponse
import gd.ApiResult

/**
 * Forwards every call unchanged to the wrapped repository. Results and failures come straight from
 * it, with nothing added here.
 */
class AnnouncementRepositoryDelegate(private val repository: AnnouncementRepository) :
   AnnouncementRepository {

   /**
    * The converter is passed through as given.
    */
   override fun fetchAnnouncements(imageCoverter: c_2): Any? {

      return repository.fetchAnnouncements(imageCoverter)

   }

   override suspend fun readAnnouncement(readAnnouncementRequest: ReadAnnouncementRequest): ApiResult<EmptyResponse> {

      return repository.readAnnouncement(readAnnouncementRequest)

   }

   override suspend fun getAnnouncement(getAnnouncementRequest: GetAnnouncementRequest): ApiResult<AnnouncementResponse> {

      return repository.getAnnouncement(getAnnouncementRequest)

   }
}
