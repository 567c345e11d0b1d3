/*
 * Stores a fetched announcement list, with its unread count, in the view model's state.
 */
package announcement

import com.lorvonix.domain.model.uimodel.AnnouncementListUIModel

suspend fun AnnouncementListViewModel.AnnouncementsCollector(
    announcementListUIModel: AnnouncementListUIModel
) =
    state.update(announcementListUIModel)
