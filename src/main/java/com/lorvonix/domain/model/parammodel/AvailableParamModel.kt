/*
 * Wraps one BonusFlagSource and gives it value semantics by hand: equality, hash and string form
 * all depend on trigger alone.
 */
package com.lorvonix.domain.model.parammodel

import bonus.flags.BonusFlagSource

class AvailableParamModel {
  /**
   * Declared lateinit, but the only constructor always sets it, so reads never reach an
   * uninitialized property.
   */
  private lateinit var trigger: BonusFlagSource

  constructor(trigger: BonusFlagSource) {
    this.trigger = trigger
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AvailableParamModel) return false
    if (trigger != other.trigger) return false

    return true
  }

  override fun hashCode(): Int {
    return trigger.hashCode()
  }

  override fun toString(): String {
    return "AvailableParamModel(trigger=$trigger)"
  }
}
