/*
 * Turns each SysaViaEvent into changes on the fragment's binding: it shows or hides the progress
 * animation, loads the chat URL, reveals the web view and toolbar, runs the page's close function
 * or hides the close button. As the collector used in CollectUiState, it runs in the view
 * lifecycle's coroutine on the main thread.
 */
package app.sysaVia

import app.extensions.gone
import app.extensions.orEmpty
import app.extensions.visible
import app.socket3.DateFormats
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles UI events emitted by the [SysaViaViewModel].
 *
 * @param fragment Fragment managing the WebView.
 */
class UiEventHandler(private val fragment: SysaViaWebViewFragment) : FlowCollector<SysaViaEvent> {

    override suspend fun emit(value: SysaViaEvent) {
        when (value) {
            is SysaViaEvent.ShowProgress -> {
                with(fragment.binding) {
                    lottieProgressDialog.visible()
                    lottieProgressDialog.playAnimation()
                }
            }
            is SysaViaEvent.StartChat -> {
                // The headers go with this page request only. The WebView does not add them to
                // later requests the page makes.
                fragment.binding.webView.loadUrl(value.url, value.headers)
            }
            is SysaViaEvent.LaunchAnalytics -> {
                with(fragment.binding) {
                    lottieProgressDialog.gone()
                    webView.visible()
                    toolbar.visible()
                }
                // Logs the launch with the source screen, driver ID, vehicle taxi type and a time
                // formatted as yyyy.MM.dd HH:mm. The driver ID, taxi type and time each go through
                // orEmpty.
                fragment.viewModel.analytics.logEvent(
                    "DriverSysaViaLaunch",
                    mapOf(
                        "screenName" to fragment.fromScreenName,
                        "driverId" to fragment.viewModel.driverID.driverId.orEmpty(),
                        "taxiType" to fragment.viewModel.sessionManager.profile?.vehicle?.taxiType?.name.orEmpty(),
                        "timeStamp" to DateFormats.formatTurkish(System.currentTimeMillis(), pattern = "yyyy.MM.dd HH:mm").orEmpty()
                    )
                )
            }
            is SysaViaEvent.CloseIcon -> {
                // Asks the chat page to run its own cbotCloseIcon function. No result callback is
                // passed, so anything it returns is ignored.
                fragment.binding.webView.evaluateJavascript(
                    "javascript:cbotCloseIcon()",
                    null
                )
            }
            is SysaViaEvent.HideCloseButton -> {
                with(fragment.binding) {
                    closeButton.gone()
                }
            }
            is SysaViaEvent.HideProgress -> {
                with(fragment.binding) {
                    lottieProgressDialog.gone()
                }
            }
        }
    }
}
