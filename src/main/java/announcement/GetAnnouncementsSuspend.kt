/*
 * Fetches the announcement list through the use case, which takes no input.
 */
package announcement

suspend fun AnnouncementListViewModel.GetAnnouncementsSuspend() =
    getAnnouncementListUseCase.executeApi(Unit)
