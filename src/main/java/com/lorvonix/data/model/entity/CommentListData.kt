package com.lorvonix.data.model.entity

import H9.b_2

class CommentListData {
    /**
     * size is a separate field and is not derived from this list, so the two can disagree.
     */
    @b_2("comments") val comments: List<CommentData>? = null

    @b_2("size") private val size: Int? = null
}
