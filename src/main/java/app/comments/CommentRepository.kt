/*
 * Declares the suspending sources for a comment list, chosen by a CommentListRequest, and for
 * feedback; each result comes back wrapped in ApiResult.
 */
package app.comments

import result.ApiResult
import com.lorvonix.data.model.request.CommentListRequest
import com.lorvonix.data.model.response.CommentResponse
import com.lorvonix.data.model.response.FeedbackResponse

interface CommentRepository {
  suspend fun getComments(request: CommentListRequest): ApiResult<CommentResponse>
  suspend fun getFeedback(): ApiResult<FeedbackResponse>
}
