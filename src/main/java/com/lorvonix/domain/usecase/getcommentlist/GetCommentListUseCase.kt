/*
 * Turns a comment lookup keyed by one integer into an ApiResult holding CommentUIModel items.
 * perform forwards to execute, which builds the request, calls the repository once, converts a
 * success payload and passes a repository failure on through toFailure.
 */
package com.lorvonix.domain.usecase.getcommentlist

import app.comments.CommentRepository
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.CommentListRequest
import com.lorvonix.domain.model.uimodel.CommentUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.toFailure

class GetCommentListUseCase(private val repository: CommentRepository) :
    BaseApiUseCase<List<CommentUIModel>, Int>() {
    /**
     * Override of the BaseApiUseCase hook that only delegates, so both methods give the same
     * result.
     */
    override suspend fun perform(param: Int) = execute(param)

    companion object {
        const val TAG = "GetCommentListUseCase"
    }

    suspend fun execute(
        param: Int,
    ): ApiResult<List<CommentUIModel>> {
        val request = CommentListRequest(param)
        return when (val commentsResult = repository.getComments(request)) {
            is ApiResult.Success -> {
                val commentListData = commentsResult.value.data
                // A response without payload is reported as a failure
                if (commentListData == null) {
                    ApiResult.Failure(EmptyDataException)
                } else {
                    // Only a non-null payload reaches here, and a null comments list still gives
                    // Success through orEmpty. An empty success therefore differs from the
                    // EmptyDataException failure. Comments keep their order, and text and rating
                    // go through orEmpty and unboxIntOrZero.
                    ApiResult.Success(
                        commentListData.comments?.map { comment ->
                            CommentUIModel(comment.text.orEmpty(), comment.rating.unboxIntOrZero())
                        }.orEmpty()
                    )
                }
            }
            is ApiResult.Failure -> commentsResult.toFailure()
        }
    }
}
