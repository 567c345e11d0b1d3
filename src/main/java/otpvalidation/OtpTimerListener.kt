package otpvalidation

import callback.Action

/**
 * The OTP screen's toolbar action, run when the driver leaves the screen; the view model resets
 * its state with it.
 */
interface OtpTimerListener : Action
