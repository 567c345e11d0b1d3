package app.document

import com.lorvonix.ui.application.documentlist.DocumentListViewModel

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ListButtonBinding
import events.EventObserver
import app.extensions.isTrue
import app.extensions.setOnSingleClickListener
import app.picker.BottomSheetFactory
import app.ui.applicationstatus.ApplicationStatusFragment
import javax.inject.Inject

class DocumentListFragment : BaseDialogFragment<DocumentListViewModel, ListButtonBinding>() {

    override val isBackEnabled: Boolean = true

    override val viewModel: DocumentListViewModel by viewModels()

    private lateinit var documentListAdapter: DocumentListAdapter

    @Inject
    internal lateinit var bottomSheetFactory: BottomSheetFactory

    override val screenName: String
        get() = SCREEN_NAME

    override fun getLayoutResId(): Int = R.layout.fragment_applicant_document_list

    override fun showWarningIfNeeded(): Boolean {
        // isTrue treats missing arguments or a missing key as false.
        return if (arguments?.getBoolean(NAV_SHOW_WARNING).isTrue) {
            viewModel.showAppDownloadConfirmation()
            true
        } else {
            (this as Any) is ApplicationStatusFragment
        }
    }

    override fun setupView(view: View) {
        with(binding) {
            // lateinit: must be assigned before documentListResult delivers, or the observer below
            // throws.
            documentListAdapter = DocumentListAdapter { viewModel.onDocumentClick(it) }
            recyclerView.adapter = documentListAdapter
            completeApplicationButton.setOnSingleClickListener {
                viewModel.completeApplication()
            }

            // Requested only after the adapter is attached.
            viewModel.getDocumentList()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // These observe with the activity, so they last until the activity is destroyed.
        viewModel.loadingManager.observeProgress(activity)
        viewModel.handleAppTextEvent.observeEvent(activity)
        viewModel.openPhoneLinkListEvent.observeEvent(activity)
        viewModel.bottomSheetLiveData.show(activity, bottomSheetFactory)

        // viewLifecycleOwner drops this observer when the view is destroyed and re-adds it on
        // recreation.
        viewModel.documentListResult.observe(viewLifecycleOwner) {
            documentListAdapter.submitList(it)
        }

        // The button click and this event both lead to completeApplication.
        viewModel.completeApplicationButtonClickedEvent.observe(viewLifecycleOwner, EventObserver {
            viewModel.completeApplication()
        })

        // The event's code becomes the navigation argument.
        viewModel.reUploadClickEvent.observe(viewLifecycleOwner, EventObserver { code ->
            navigationManager.navigate(
                ApplicantDocumentFragmentDirections.actionApplicantDocumentFragmentToReUploadDocumentFragmentDialog(
                    code
                )
            )
        })
    }

    companion object {
        /**
         * Argument key read by showWarningIfNeeded.
         */
        private const val NAV_SHOW_WARNING = "show_warning"
        /**
         * Returned by screenName.
         */
        private const val SCREEN_NAME = "DOCUMENT_LIST"
    }
}
