/*
 * Types the DataResponse payload of this wrapper as MonthlyRevenueList.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.MonthlyRevenueList

class MonthlyRevenueResponse : DataResponse<MonthlyRevenueList>()
