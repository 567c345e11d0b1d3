/*
 * Types the DataResponse payload of this wrapper as GetConversationData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.GetConversationData

class GetConversationResponse : DataResponse<GetConversationData>()
