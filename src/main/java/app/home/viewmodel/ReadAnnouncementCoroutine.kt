/*
 * Marks an announcement read by sending its id with the flag true.
 */
package app.home.viewmodel

import com.lorvonix.domain.model.parammodel.ReadAnnouncementParam

internal suspend fun readAnnouncementCoroutine(viewModel: HomeViewModel, id: String) {

    viewModel.mergeReadAnnouncementUseCase.execute(ReadAnnouncementParam(id, true))
}
