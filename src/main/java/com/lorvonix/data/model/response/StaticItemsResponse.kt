/*
 * Types the DataResponse payload of this wrapper as StaticItemsData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.StaticItemsData

class StaticItemsResponse : DataResponse<StaticItemsData>()
