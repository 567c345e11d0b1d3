/*
 * Collects the widget's GPS status flow for as long as the calling coroutine runs. When GPS is on
 * it redraws the widget; when GPS is off it shows the GPS-off error in the widget's views.
 */
package app.widget.availability

import android.appwidget.AppWidgetManager
import android.content.Context
import com.lorvonix.widget.availability.AvailabilityWidget
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeGpsStatus(widget: AvailabilityWidget, context: Context) {
    widget.locationProvider.gpsStatus.collect { isGpsEnabled ->
        if (!widget.isSessionActive && !isGpsEnabled) return@collect
        if (isGpsEnabled) {
            AppWidgetManager.getInstance(context).run { widget.refreshWidget(context, this) }
        } else {
            with(widget) {
                setStatusMessage(
                    context,
                    remoteViews,
                    true,
                    context.getString(com.lorvonix.R.string.widget_availability_gps_off_error)
                )
            }
        }
    }
}
