/*
 * Reloads home-screen data for each incoming update reason. Announcements are refetched without
 * skipping loaded ones, loyalty degree and priority refresh the profile, and bio verification logs
 * an analytics event before its fetch and finishing refresh. Any other reason is ignored.
 */
package app.home.viewmodel

import app.extensions.execute
import com.lorvonix.data.model.event.IncomingUpdateReasonType
import kotlinx.coroutines.flow.FlowCollector

class IncomingUpdateCollector<T>(val viewModel: HomeViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value as IncomingUpdateReasonType) {
            IncomingUpdateReasonType.ANNOUNCEMENT -> viewModel.getAnnouncements(skipIfLoaded = false)
            IncomingUpdateReasonType.LOYALTY_DEGREE, IncomingUpdateReasonType.PRIORITY -> viewModel.execute({ viewModel.observeIncomingUpdateProfile() }, { viewModel.observeIncomingUpdateRefresh() })
            IncomingUpdateReasonType.BIO_VERIFICATION -> {
                viewModel.analytics.logEvent("BioVerificationSocketFired", emptyMap())
                viewModel.execute({ viewModel.observeIncomingUpdateFetch() }, { viewModel.verificationFinishRefresh() })
            }
            else -> Unit
        }
    }
}
