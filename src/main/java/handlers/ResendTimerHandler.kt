package handlers

import app.ui.common3.ActivationViewModel

/**
 * The activation screen's resend-timer handler (kind 3). The view model keeps one; nothing calls a member of it.
 */
class ResendTimerHandler(private val viewModel: ActivationViewModel, private val kind: Int)
