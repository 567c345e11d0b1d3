package com.lorvonix.data.model.request

/**
 * Names the announcement to mark as read.
 */
class ReadAnnouncementRequest(val announcementId: String) : BaseRequest()
