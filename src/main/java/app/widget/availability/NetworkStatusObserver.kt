/*
 * Collects the widget's network state flow for as long as the calling coroutine runs. When the
 * internet is reachable it redraws the widget; when it is not, it shows the internet-off error in
 * the widget's views.
 */
package app.widget.availability

import android.appwidget.AppWidgetManager
import android.content.Context
import com.lorvonix.widget.availability.AvailabilityWidget
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeNetworkStatus(
    widget: AvailabilityWidget,
    context: Context
) {
    widget.reachabilityManager.getNetworkState().collect { isInternetAvailable ->
        if (!widget.isSessionActive && !isInternetAvailable) return@collect
        if (isInternetAvailable) {
            AppWidgetManager.getInstance(context).run {
                widget.refreshWidget(context, this)
            }
        } else {
            with(widget) {
                setStatusMessage(
                    context,
                    remoteViews,
                    true,
                    context.getString(com.lorvonix.R.string.widget_availability_internet_off_error)
                )
            }
        }
    }
}
