/*
 * Carries FinalizeTripData, which reads as null unless the returned status is success.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.FinalizeTripData

class FinalizeTripResponse : DataResponse<FinalizeTripData>()
