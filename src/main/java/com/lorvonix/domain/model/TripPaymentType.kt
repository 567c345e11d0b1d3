/*
 * Maps payment-type strings to fixed numeric ids, a string resource and a type string. Several
 * constants share one resource, and the ids are not contiguous.
 */
package com.lorvonix.domain.model

enum class TripPaymentType(val id: Int, private val textId: Int, val type: String) {
  CASH(0, R.string.payment_type_cash, "CASH"),
  CARD(1, R.string.payment_type_credit_card, "CREDIT_CARD"),
  BKM(4, R.string.payment_type_credit_card, "BKM"),
  SPONSORED(5, R.string.payment_type_credit_card, "SPONSORED"),
  ISTANBULCARD(6, R.string.payment_type_credit_card, "ISTANBULCARD"),
  BITAKSIPOS(7, R.string.payment_type_daltarix_pos, "BITAKSIPOS"),
  UNKNOWN(-1, R.string.payment_type_credit_card, "UNKNOWN");

  companion object {

    /**
     * The match is exact and case-sensitive on type, not on the constant name. For example,
     * "CREDIT_CARD" gives CARD, while "CARD" or null gives UNKNOWN.
     */
    fun findByType(paymentType: String?): TripPaymentType {
      return values().find { it.type == paymentType } ?: UNKNOWN
    }
  }
}
