/*
 * Carries the amounts for a POS commission calculation. As a data class it compares on all four
 * fields, while hashCode and toString are overridden.
 */
package com.lorvonix.domain.model.parammodel

data class CalculatePosCommissionParameter(
  val taximeterAmount: Int,
  val extraAmount: Int,
  val bridgeTollAmounts: List<Int>,
  val tunnelTollAmounts: List<Int>,
) {
  // Hash and string form follow the order: taximeter, bridge tolls, tunnel tolls, extra.
  override fun hashCode(): Int {
    // For example, with taximeter 100, both toll lists empty (hash 1 each) and extra 5:
    // ((100*31+1)*31+1)*31+5 = 2980097. Int arithmetic wraps on overflow.
    var result = taximeterAmount
    result = result * 31 + bridgeTollAmounts.hashCode()
    result = result * 31 + tunnelTollAmounts.hashCode()
    return result * 31 + extraAmount
  }

  override fun toString(): String {
    return "CalculatePosCommissionParameter(taximeterAmount=$taximeterAmount, bridgeTollAmounts=$bridgeTollAmounts, " +
      "tunnelTollAmounts=$tunnelTollAmounts, extraAmount=$extraAmount)"
  }
}
