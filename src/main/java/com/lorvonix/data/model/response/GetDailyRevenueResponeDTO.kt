package com.lorvonix.data.model.response

/**
 * The revenue response whose data holds the monthly earnings list read by the monthly revenue
 * chart.
 */
typealias GetDailyRevenueResponeDTO = MonthlyRevenueResponse
