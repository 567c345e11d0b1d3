/*
 * Has no payload; only the inherited status code and message carry meaning.
 */
package com.lorvonix.data.model.response

class EmptyResponse : DataResponse<Unit>()
