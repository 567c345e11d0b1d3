/*
 * Screen state, which is either loading or Content holding the loaded campaign's UI model.
 */
package ui.aldavik.detail

import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel

sealed interface AldaVikDetailState {
    object LoadingState : AldaVikDetailState
    data class Content(
        val campaign: AldaVikDetailUiModel,
    ) : AldaVikDetailState
}
