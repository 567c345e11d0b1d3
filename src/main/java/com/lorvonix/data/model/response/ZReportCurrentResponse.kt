/*
 * Concrete DataResponse whose payload type is fixed to ZReportCurrentData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.ZReportCurrentData

class ZReportCurrentResponse : DataResponse<ZReportCurrentData>()
