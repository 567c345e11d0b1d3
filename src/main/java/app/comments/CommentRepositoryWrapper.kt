/*
 * Adds no behaviour of its own: results and failures come back exactly as the inner repository
 * returns them, so another implementation can sit behind this one type.
 */
package app.comments

import result.ApiResult
import com.lorvonix.data.model.request.CommentListRequest
import com.lorvonix.data.model.response.CommentResponse
import com.lorvonix.data.model.response.FeedbackResponse

/**
 * Delegates every call to [repository].
 */
class CommentRepositoryWrapper(private val repository: CommentRepository) : CommentRepository {
  override suspend fun getComments(request: CommentListRequest): ApiResult<CommentResponse> {
    return repository.getComments(request)
  }

  override suspend fun getFeedback(): ApiResult<FeedbackResponse> {
    return repository.getFeedback()
  }
}
