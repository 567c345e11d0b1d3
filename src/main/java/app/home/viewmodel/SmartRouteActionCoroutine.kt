/*
 * Picks one reaction to the smart route flags of loaded offer preferences and wraps that choice in
 * a step object that can stand wherever a suspend function taking the preferences is expected. The
 * flags are tested in a fixed order and only the first true one acts.
 */
package app.home.viewmodel

import com.lorvonix.domain.model.uimodel.OfferPreferencesUiModel
import app.dialog2.DialogFactory
import app.dialog.button.DialogButton
import app.extensions.postSuccess
import app.cyrovan.TripPreferencesWarningParams
import kotlin.coroutines.Continuation

// Shows the warning or screen that fits the smart route state of the loaded offer preferences.
internal suspend fun smartRouteActionCoroutine(viewModel: HomeViewModel, preferences: OfferPreferencesUiModel) {
    val smartRoute = preferences.smartRoute
    // The temporary closed sheet wins over every other flag; when no flag is true, nothing is
    // logged, posted or shown.
    if (smartRoute.showTemporaryClosedWarningSheet) {
        // The event is logged with a fixed error reason before the sheet parameters are posted.
        viewModel.analytics.logEvent(
            "SmartRouteErrorBottomSheetViewed",
            mapOf(Pair("ErrorReason", "ZonePreferenceActive"))
        )
        viewModel.chooserMutable.postSuccess(
            TripPreferencesWarningParams(
                2131231197,
                smartRoute.warningMessage.title,
                false,
                smartRoute.warningMessage.body,
                smartRoute.warningMessage.info
            )
        )
    } else if (smartRoute.showNoRights) {
        val message = smartRoute.message
        val dialogManager = viewModel.dialogManager
        // The dialog is built non-cancelable, without outside-touch dismissal, with the smart
        // route message as text and one OK button.
        val builder = DialogFactory.DialogBuilder()
        builder.iconRes = 2131231257
        builder.tintRes = 2131099889
        builder.cancelable = false
        builder.outsideTouch = false
        builder.title = viewModel.resources.getString(2132017263)
        builder.text = message
        builder.positiveButton = DialogButton.create(com.lorvonix.R.string.dialog_action_ok)
        dialogManager.show(builder, false)
    } else if (smartRoute.navigateSmartRoute) {
        viewModel.smartRouteMutable.postSuccess(smartRoute)
    } else if (smartRoute.createSmartRoute) {
        viewModel.dialogFlagMutable.postSuccess(true)
    }
}

/** The smart-route entry's success step, as the home screen's retry click hands it to executeWithDefaults. */
internal class SmartRouteActionCoroutine(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (OfferPreferencesUiModel) -> Unit {
    override suspend fun invoke(preferences: OfferPreferencesUiModel) = smartRouteActionCoroutine(viewModel, preferences)
}
