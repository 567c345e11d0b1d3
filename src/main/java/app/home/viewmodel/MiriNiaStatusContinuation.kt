/*
 * Turns fetched offer preferences into the home screen's response to the zone-choice entry. Closed
 * or disabled zone choice logs why the error sheet is shown and posts warning-sheet parameters
 * built from the model's warning message. Active or in-use posts the zone-choice model for
 * display, and an unavailable feature does nothing.
 */
package app.home.viewmodel

import kotlin.coroutines.Continuation
import app.extensions.postSuccess
import app.cyrovan.TripPreferencesWarningParams
import com.lorvonix.R
import com.lorvonix.domain.model.MiriNiaStatus.ACTIVE
import com.lorvonix.domain.model.MiriNiaStatus.CLOSE
import com.lorvonix.domain.model.MiriNiaStatus.DISABLED
import com.lorvonix.domain.model.MiriNiaStatus.FEATURE_NOT_AVAILABLE
import com.lorvonix.domain.model.MiriNiaStatus.IN_USE
import com.lorvonix.domain.model.uimodel.OfferPreferencesUiModel

suspend fun HomeViewModel.miriNiaStatus(status: OfferPreferencesUiModel) {
        when (status.miriNia.status) {
            CLOSE, DISABLED -> {
                // The first matching reason wins, so a smart route in use is reported ahead of the
                // status: a CLOSE status with smart route active logs SmartRouteActive, not
                // InsufficientRights.
                when {
                    status.smartRoute.isInUse -> Pair(
                        "ErrorReason",
                        "SmartRouteActive"
                    ).apply {
                        // mapOf(this) turns the pair into a one-entry map, for example ErrorReason
                        // to SmartRouteActive.
                        analytics.logEvent(
                            "ZonePreferenceErrorBottomSheetViewed",
                            mapOf(this)
                        )
                    }
                    status.miriNia.status == CLOSE -> Pair(
                        "ErrorReason",
                        "InsufficientRights"
                    ).apply {
                        analytics.logEvent(
                            "ZonePreferenceErrorBottomSheetViewed",
                            mapOf(this)
                        )
                    }
                    status.miriNia.status == DISABLED -> Pair(
                        "ErrorReason",
                        "InadequateStatus"
                    ).apply {
                        analytics.logEvent(
                            "ZonePreferenceErrorBottomSheetViewed",
                            mapOf(this)
                        )
                    }
                }
                // The warning sheet is posted for both CLOSE and DISABLED, whichever reason was
                // logged.
                chooserMutable.postSuccess(
                    TripPreferencesWarningParams(
                        icon = R.drawable.ic_revolver_line_dark,
                        title = status.miriNia.warningMessage.title,
                        isNewTagEnabled = status.miriNia.isNewTagEnabled,
                        description = status.miriNia.warningMessage.body,
                        warningText = status.miriNia.warningMessage.info
                    )
                )
            }
            ACTIVE, IN_USE -> _showMiriNia.postSuccess(status.miriNia)
            FEATURE_NOT_AVAILABLE -> Unit
        }
    }

/** The zone-choice entry's success step, as the home screen's click hands it to executeWithDefaults. */
class MiriNiaStatusContinuation(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (OfferPreferencesUiModel) -> Unit {
    override suspend fun invoke(status: OfferPreferencesUiModel) = viewModel.miriNiaStatus(status)
}
