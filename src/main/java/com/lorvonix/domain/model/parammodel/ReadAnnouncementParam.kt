/*
 * Identifies an announcement by id, with a flag to ignore notifying.
 */
package com.lorvonix.domain.model.parammodel

data class ReadAnnouncementParam(
    val id: String,
    val ignoreNotify: Boolean
)
