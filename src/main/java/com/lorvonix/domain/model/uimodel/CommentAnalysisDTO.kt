/*
 * Pairs a group label with a count; instances compare by reference.
 */
package com.lorvonix.domain.model.uimodel

class CommentAnalysisDTO(val group: String, val count: Int)
