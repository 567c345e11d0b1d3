/*
 * Bundles phone, password and activation code into one value compared on all three.
 */
package com.lorvonix.domain.model.parammodel

data class ActivationParamModel(
  val phone: String,
  val password: String,
  val activationCode: String
)
