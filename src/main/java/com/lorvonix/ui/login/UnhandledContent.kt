package com.lorvonix.ui.login

/**
 * Content a login fragment leaves to LoginActivity (through FragmentModel.unhandledContent)
 * instead of handling it itself.
 */
sealed class UnhandledContent {

    /**
     * The driver's balance after login; LoginActivity shows it in a dialog before going on.
     */
    data class Balance(val balance: Double) : UnhandledContent()
}

/**
 * A balance below zero stops the login flow once its dialog is dismissed.
 */
fun Double.isBalanceNegative(): Boolean = this < 0
