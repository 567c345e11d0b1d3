/*
 * Concrete DataResponse whose payload type is fixed to ZReportListData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.ZReportListData

class ZReportListResponse : DataResponse<ZReportListData>()
