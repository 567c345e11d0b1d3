/*
 * Paging input for comments, where skip starts at 0 and stays mutable.
 */
package com.lorvonix.data.model.request

class CommentListRequest(

    var skip: Int = 0

) {

}
