/*
 * Types the DataResponse payload of this wrapper as PerformanceData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.PerformanceData

class PerformanceResponse : DataResponse<PerformanceData>()
