package app.sysaVia

import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.uimodel.SalesforceKeyUIModel

/**
 * Applies the fetched Salesforce key.
 *
 * @param key The Salesforce key data model.
 */
internal fun SysaViaViewModel.doOnFetchSuccess(key: SalesforceKeyUIModel) {
    // The key's URL and headers start the chat. Screen tracking starts here and is stopped in
    // onStop.
    uiEvents.value = SysaViaEvent.StartChat(key.webUrl, key.headers)
    appConnect.screenTracker.viewStarted(
        ScreenTrackingAttributes(
            SysaViaViewModel::class.java.simpleName,
            resources.getString(R.string.analytics_screen_name_live_support_webview)
        )
    )
}
