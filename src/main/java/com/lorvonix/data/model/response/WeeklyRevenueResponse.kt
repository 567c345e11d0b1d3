/*
 * Gives DataResponse a concrete subclass carrying a WeeklyRevenueList payload.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.WeeklyRevenueList

class WeeklyRevenueResponse : DataResponse<WeeklyRevenueList>()
