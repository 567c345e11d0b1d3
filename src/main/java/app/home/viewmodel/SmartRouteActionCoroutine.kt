package app.home.viewmodel

import com.lorvonix.domain.model.uimodel.OfferPreferencesUiModel
import dialog.WarningDialog
import app.dialog.DialogModel.DialogAction
import app.extensions.postSuccess
import app.cyrovan.TripPreferencesWarningParams

// Shows the warning or screen that fits the smart route state of the loaded offer preferences.
internal suspend fun smartRouteActionCoroutine(viewModel: HomeViewModel, preferences: OfferPreferencesUiModel) {
    val smartRoute = preferences.smartRoute
    // Checks run in this order and only the first true flag acts; if none is set, nothing happens.
    if (smartRoute.showTemporaryClosedWarningSheet) {
        // The analytics event is sent before the warning sheet is posted.
        viewModel.analytics.trackEvent(
            "SmartRouteErrorBottomSheetViewed",
            mapOf(Pair("ErrorReason", "ZonePreferenceActive"))
        )
        postSuccess(
            viewModel.chooserMutable,
            TripPreferencesWarningParams(
                2131231197,
                smartRoute.warningMessage.title,
                false,
                smartRoute.warningMessage.description,
                smartRoute.warningMessage.warningText
            )
        )
    } else if (smartRoute.showNoRights) {
        val message = smartRoute.message
        val dialogManager = viewModel.dialogManager
        val builder = WarningDialog.Builder()
        builder.icon = 2131231257
        builder.iconTint = 2131099889
        // The dialog can't be dismissed or closed; only the positive action leaves it.
        builder.cancelable = false
        builder.showCloseButton = false
        builder.title = viewModel.resources.getString(2132017263)
        builder.setMessage(message)
        builder.setPositiveAction(DialogAction(1))
        dialogManager.show(builder, false)
    } else if (smartRoute.navigateSmartRoute) {
        // Observers get the whole smart route state, not just a flag.
        postSuccess(viewModel.smartRouteMutable, smartRoute)
    } else if (smartRoute.createSmartRoute) {
        // Observers only receive a true flag here.
        postSuccess(viewModel.dialogFlagMutable, true)
    }
}
