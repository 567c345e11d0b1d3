/*
 * Types the DataResponse payload of this wrapper as the GridMap entity.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.GridMap

class GridMapResponse : DataResponse<GridMap>()
