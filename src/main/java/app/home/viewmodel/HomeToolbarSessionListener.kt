/*
 * Keeps the home toolbar in step with the session. On each change of an authenticated session it
 * rebuilds the toolbar state from session data, then asks the view model to refetch the toolbar.
 */
package app.home.viewmodel

import app.manager.SessionManager2
import app.manager.SessionManager2.SessionListener
import app.collection.ImmutableList
import com.lorvonix.domain.model.uimodel.HomeDynamicToolbarUiModel
import kotlinx.coroutines.flow.update

/**
 * Atomically replaces the dynamic toolbar state with fresh session data then refreshes the toolbar.
 */
class HomeToolbarSessionListener(
    private val viewModel: HomeViewModel,
) : SessionListener {

    override fun onSessionChanged(sessionManager: SessionManager2) {
        if (viewModel.sessionManager.isAuthenticated()) {
            // The old state is discarded, not merged, so any field the session does not supply
            // returns to its default.
            viewModel.dynamicToolbarState.update {
                HomeDynamicToolbarUiModel(
                    userName = viewModel.sessionManager.driverName,
                    profilePhoto = viewModel.sessionManager.profile?.driver?.photoUrl,
                    loyaltyDegree = viewModel.sessionManager.getLoyaltyDegreeIcon(),
                    loyaltyDegrees = ImmutableList(viewModel.sessionManager.options.loyaltyIcons.toList()),
                )
            }
            viewModel.refreshDynamicToolbar()
        }
    }
}
