/*
 * Types the unread-count message as a DataResponse carrying UnreadMessagesCountData.
 */
package com.lorvonix.data.model.event

import com.lorvonix.data.model.response.DataResponse

class UnreadMessagesCountEvent : DataResponse<UnreadMessagesCountData>()
