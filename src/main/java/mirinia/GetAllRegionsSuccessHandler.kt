/*
 * Copies a loaded MiriNiaUiModel into the view model. It posts a message containing the zone
 * count, then the zones, the info event and the status, and also stores the status in a plain
 * field. After that it reports a screen view whose name depends on the status.
 */
package mirinia

import app.extensions.postSuccess
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.MiriNiaStatus
import com.lorvonix.domain.model.uimodel.MiriNiaUiModel

class GetAllRegionsSuccessHandler(private val miriNiaViewModel: MiriNiaViewModel) {

    operator fun invoke(zoneInfo: MiriNiaUiModel) {

        miriNiaViewModel.mutableMessage.postSuccess(
            miriNiaViewModel.context.getString(R.string.region_choice_zuhause_info, zoneInfo.count)
        )
        miriNiaViewModel.mutableZones.postSuccess(zoneInfo.zones)
        miriNiaViewModel.mutableEvent.postSuccess(zoneInfo.info)

        miriNiaViewModel.mutableSelectedStatus.postSuccess(zoneInfo.status)

        miriNiaViewModel.status = zoneInfo.status
        // Any status other than IN_USE or ACTIVE returns early here. The values above are already
        // posted, but no screen view is tracked.
        val screenNameStringID = when (zoneInfo.status) {
            MiriNiaStatus.IN_USE -> R.string.screen_name_region_choice_joined
            MiriNiaStatus.ACTIVE -> R.string.screen_name_region_choice_not_joined
            else -> return
        }

        miriNiaViewModel.appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                MiriNiaViewModel::class.java.simpleName,
                miriNiaViewModel.context.getString(screenNameStringID)
            )
        )
    }
}
