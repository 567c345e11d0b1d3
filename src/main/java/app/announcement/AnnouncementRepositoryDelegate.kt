/*
 * Implements AnnouncementRepository by passing each call and its request unchanged to a wrapped
 * AnnouncementRepository and returning that ApiResult untouched. It adds no caching, mapping or
 * error handling, so its behavior is exactly that of the wrapped instance.
 */
package app.announcement

import com.lorvonix.data.model.response.AnnouncementListResponse
import com.lorvonix.data.model.request.GetAnnouncementRequest
import com.lorvonix.data.model.request.ReadAnnouncementRequest
import com.lorvonix.data.model.response.AnnouncementResponse
import com.lorvonix.data.model.response.EmptyResponse
import result.ApiResult

/**
 * The wrapped repository must not be this delegate itself, or every call would recurse without
 * end.
 */
class AnnouncementRepositoryDelegate(private val repository: AnnouncementRepository) :
   AnnouncementRepository {

   /**
    * Forwarded as is.
    */
   override suspend fun fetchAnnouncements(): ApiResult<AnnouncementListResponse> {

      return repository.fetchAnnouncements()

   }

   override suspend fun readAnnouncement(readAnnouncementRequest: ReadAnnouncementRequest): ApiResult<EmptyResponse> {

      return repository.readAnnouncement(readAnnouncementRequest)

   }

   override suspend fun getAnnouncement(getAnnouncementRequest: GetAnnouncementRequest): ApiResult<AnnouncementResponse> {

      return repository.getAnnouncement(getAnnouncementRequest)

   }
}
