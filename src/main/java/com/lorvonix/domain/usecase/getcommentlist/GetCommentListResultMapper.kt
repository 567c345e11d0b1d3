/*
 * Declares a singleton object with no members beside the comment-list use case.
 */
package com.lorvonix.domain.usecase.getcommentlist

object GetCommentListResultMapper {

}
