/*
 * Declares an empty singleton object in the comment-list use case package.
 */
package com.lorvonix.domain.usecase.getcommentlist

object GetCommentListResponseMapper {

}
