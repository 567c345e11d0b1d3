/*
 * Shows one announcement: setupViews logs a view event, fetches the announcement by its argument
 * id and copies the fields into the view model's LiveData, and bindObservers rebuilds the button
 * row each time the button list changes.
 */
package announcement.detail

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.RowBinding
import app.extensions.execute
import app.viewmodel2.DefaultErrorMessage

class AnnouncementDetailFragment : HiltFragmentBase<AnnouncementDetailViewModel, RowBinding>() {
    val screenName: String = "ANNOUNCEMENT_DETAIL"
    override val viewModel: AnnouncementDetailViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_announcement_detail
    }

    override fun setupViews(view: View) {
        // Missing arguments or keys give empty strings, so the event and the request still run.
        val announcementId = arguments?.getString("announcementId").orEmpty()
        val source = arguments?.getString("openFrom").orEmpty()
        viewModel.analytics.logEvent(
            event = "AnnouncementDetailViewed",
            params = mapOf("source" to source, "announcementId" to announcementId)
        )
        viewModel.execute(
            serviceCall = { viewModel.useCase.executeApi(announcementId) },
            onSuccess = {
                viewModel.title.value = it.title
                viewModel.subtitle.value = it.text
                viewModel.body.value = it.imageUrl
                viewModel.buttons.value = it.buttons
            },
            onError = {
                viewModel.showError(it, viewModel.meProvider, DefaultErrorMessage())
            }
        )
    }

    override fun bindObservers() {
        super.bindObservers()
        // The managers receive the host activity, which is null if the fragment is detached.
        viewModel.dialogManager.attach(activity)
        viewModel.overlayManager.attach(activity)
        viewModel.buttonsLiveData.observe(viewLifecycleOwner) { buttons ->
            // Each button is inflated and added to the container by its binder
            val container = binding.container
            // Clearing first stops a re-emitted list from stacking buttons onto earlier ones; a
            // null list leaves the container empty.
            container.removeAllViews()
            buttons.orEmpty().forEach { button ->
                val itemView = layoutInflater.inflate(R.layout.item_announcement_button, container, false)
                AnnouncementButtonBinder(button, container, this).onBind(itemView)
            }
        }
    }
}
