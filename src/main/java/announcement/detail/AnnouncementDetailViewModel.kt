/*
 * Holds announcement detail state in four LiveData fields that start null and are filled by the
 * fragment after loading, plus the injected use case, resource provider and tracker it calls.
 */
package announcement.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import com.lorvonix.domain.model.uimodel.AnnouncementButtonUIModel
import com.lorvonix.domain.usecase.getannouncement.GetAnnouncementUseCase
import javax.inject.Inject

class AnnouncementDetailViewModel @Inject internal constructor(
    internal val useCase: GetAnnouncementUseCase,
    val meProvider: ResourceProvider,
    val analytics: EventTracker
) : BaseViewModel2() {

    /**
     * Each MutableLiveData is written directly by the fragment and exposed read-only through its
     * LiveData twin.
     */
    val title = MutableLiveData<String>(null)
    val titleLiveData: LiveData<String> = title

    val body = MutableLiveData<String>(null)
    val bodyLiveData: LiveData<String> = body

    val subtitle = MutableLiveData<String>(null)
    val subtitleLiveData: LiveData<String> = subtitle

    val buttons = MutableLiveData<List<AnnouncementButtonUIModel>>(null)
    val buttonsLiveData: LiveData<List<AnnouncementButtonUIModel>> = buttons

    /**
     * Returns the injected analytics instance.
     */
    override fun getTracker(): EventTracker = analytics
}
