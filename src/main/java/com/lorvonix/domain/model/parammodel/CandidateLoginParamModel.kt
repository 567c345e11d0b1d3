/*
 * Holds a nullable phone and device token; plain class, so compared by reference.
 */
package com.lorvonix.domain.model.parammodel

class CandidateLoginParamModel(
  val phone: String?,
  val deviceToken: String?
)
