package com.lorvonix.data.model.entity

import H9.b_2

class DriverPaymentData {
    @b_2("accountName") val accountName: String? = null

    /**
     * accountNo is a String, so leading zeros are kept.
     */
    @b_2("accountNo") val accountNo: String? = null

    @b_2("provider") val provider: String? = null
}
