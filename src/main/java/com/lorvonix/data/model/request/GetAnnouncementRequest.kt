/*
 * Holds the id of one announcement and extends the empty BaseRequest.
 */
package com.lorvonix.data.model.request

class GetAnnouncementRequest(

    val announcementId: String,
) : BaseRequest() {

}
