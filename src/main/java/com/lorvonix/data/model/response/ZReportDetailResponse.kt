/*
 * Concrete DataResponse whose payload type is fixed to ZReportDetailData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.ZReportDetailData

class ZReportDetailResponse : DataResponse<ZReportDetailData>()
