/*
 * Builds the one navigation action from the announcement list to its detail: the companion factory
 * wraps the chosen announcement in a NavDirections, and the NavController reads its action id and
 * argument bundle.
 */
package announcement

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.AnnouncementUIModel

/**
 * The navigation actions leaving AnnouncementListFragment.
 */
class AnnouncementListFragmentDirections private constructor() {

    /** Opens the detail of [announcement]; the detail screen reads its "announcementId". */
    data class ActionAnnouncementListToAnnouncementDetail(
        val announcement: AnnouncementUIModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_announcementList_to_announcementDetail

        /**
         * The bundle is rebuilt on each read and carries only the announcement's id, not the whole
         * model.
         */
        override val arguments: Bundle
            get() = bundleOf("announcementId" to announcement.id)
    }

    companion object {
        fun actionAnnouncementListToAnnouncementDetail(announcement: AnnouncementUIModel): NavDirections =
            ActionAnnouncementListToAnnouncementDetail(announcement)
    }
}
