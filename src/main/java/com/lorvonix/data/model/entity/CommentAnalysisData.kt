package com.lorvonix.data.model.entity

import H9.b_2

class CommentAnalysisData {
    /**
     * Nullable count, so an absent count and zero are distinct states.
     */
    @b_2("count") val count: Int? = null

    @b_2("group") val group: String? = null
}
