package com.lorvonix.data.model.request

/**
 * internal, so only code in the same module can build this request.
 */
internal class ReadAnnouncementRequest(val announcementId: String) : BaseRequest()
