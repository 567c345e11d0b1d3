package app.splash

import com.lorvonix.ui.splash.SplashViewModel

// The buttons of the splash view model's dialogs that act on the view model itself.

/** OK of the VPN warning: closes it and goes on with the network check (SplashLazyAction case 0). */
class VpnWarningAction(private val viewModel: SplashViewModel) : () -> Unit {
    override fun invoke() {
        SplashLazyAction(viewModel, 0).invoke()
    }
}

/** Cancel of the no-connection alert: runs the checks again from the start. */
class NetworkSettingsAction(private val viewModel: SplashViewModel) : () -> Unit {
    override fun invoke() = viewModel.proceed()
}

/** Cancel of the forced update: the splash closes, as nothing may run on the old version. */
class ForceUpdateCancelAction(private val viewModel: SplashViewModel) : () -> Unit {
    override fun invoke() = viewModel.closeScreen()
}

/** Dismiss of the soft update: the start goes on with the session restore. */
class SoftUpdateDismissAction(private val viewModel: SplashViewModel) : () -> Unit {
    override fun invoke() = viewModel.restoreSession()
}
