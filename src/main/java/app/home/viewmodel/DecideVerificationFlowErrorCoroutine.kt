package app.home.viewmodel

import app.dialog.DialogModel
import result.ApiResult
import app.viewmodel2.ErrorDialogMessage

suspend fun HomeViewModel.decideVerificationFlowErrorCoroutine(it: ApiResult.Failure) {
    val bridge = resourceBridge
    val dialogFormat = ErrorDialogMessage()

    // Uses the same icon and tint ids as the PoS dialogs on the home screen.
    showErrorDialog(it, bridge, dialogFormat, DialogModel.Builder().apply {
        iconRes = 2131231257
        tintRes = 2131099889
    })
}
