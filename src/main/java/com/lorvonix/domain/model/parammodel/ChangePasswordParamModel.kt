/*
 * Holds the old and new password; plain class, so compared by reference.
 */
package com.lorvonix.domain.model.parammodel

class ChangePasswordParamModel(
  val oldPassword: String,
  val newPassword: String
)
