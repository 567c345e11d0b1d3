/*
 * Declares Retrofit suspend endpoints for the profile's star feedback and paged comments, sending
 * skip as a query parameter.
 */
package app.feedback

import com.lorvonix.data.model.response.CommentResponse
import com.lorvonix.data.model.response.FeedbackResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedbackApiService {

    @GET("profile/stars")
    suspend fun getFeedback(): FeedbackResponse

    @GET("profile/comments")
    suspend fun getComments(
            @Query("skip") skip: Int
    ): CommentResponse
}
