/*
 * Serves feedback and comments as a CommentRepository by calling FeedbackApiService inside the
 * execute helper inherited from BaseRemoteDataSource, which yields an ApiResult.
 */
package app.feedback

import app.comments.CommentRepository
import com.lorvonix.data.model.request.CommentListRequest
import com.lorvonix.data.model.response.CommentResponse
import com.lorvonix.data.model.response.FeedbackResponse
import result.ApiResult
import repository.base.BaseRemoteDataSource

class FeedbackRemoteDataSource(
    private val apiService: FeedbackApiService
) : BaseRemoteDataSource(), CommentRepository {
    override suspend fun getFeedback(): ApiResult<FeedbackResponse> {
        return execute {
            apiService.getFeedback()
        }
    }

    override suspend fun getComments(request: CommentListRequest): ApiResult<CommentResponse> {
        return execute {
            // Only the request's skip value is passed on to the API.
            apiService.getComments(request.skip)
        }
    }
}
