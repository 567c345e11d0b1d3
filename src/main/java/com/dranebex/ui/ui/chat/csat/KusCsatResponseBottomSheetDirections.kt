/*
 * Exposes the one navigation action from this sheet to the confirmation screen; it carries an
 * action id only, with no arguments.
 */
package com.dranebex.ui.ui.chat.csat

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranebex.ui.R

class KusCsatResponseBottomSheetDirections private constructor() {
  companion object {
    fun showCsatConfirmationFromCSatResponse(): NavDirections =
        ActionOnlyNavDirections(R.id.showCsatConfirmationFromCSatResponse)
  }
}
