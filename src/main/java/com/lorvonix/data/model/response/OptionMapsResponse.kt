/*
 * Types the DataResponse payload as GridMapUrlData, not as OptionMaps data.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.GridMapUrlData

class OptionMapsResponse : DataResponse<GridMapUrlData>()
