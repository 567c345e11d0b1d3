/*
 * Retrofit contract for the announcements endpoints: listing them, fetching one by id, and marking
 * one read with a PUT, each a suspending call returning the parsed body.
 */
package app.announcements.remote

import com.lorvonix.data.model.response.AnnouncementListResponse
import com.lorvonix.data.model.response.AnnouncementResponse
import com.lorvonix.data.model.response.EmptyResponse
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface AnnouncementsApi {

    @GET("announcements")
    suspend fun getAnnouncements(): AnnouncementListResponse

    /**
     * Because encoded is true, the id goes into the path as given without percent-encoding, unlike
     * readAnnouncement.
     */
    @GET("announcements/{announcementId}")
    suspend fun getAnnouncementDetail(
        @Path(
            value = "announcementId",
            encoded = true
        ) announcementId: String
    ): AnnouncementResponse

    @PUT("announcements/{announcementId}")
    suspend fun readAnnouncement(
        @Path(
            value = "announcementId"
        ) announcementId: String
    ): EmptyResponse
}
