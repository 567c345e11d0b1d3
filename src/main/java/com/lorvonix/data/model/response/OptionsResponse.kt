/*
 * Types the DataResponse payload of this wrapper as OptionsData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.OptionsData

class OptionsResponse : DataResponse<OptionsData>()
