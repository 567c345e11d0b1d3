/*
 * Shows the application's documents and lets the user send the application. setupViews builds the
 * adapter, wires the button to completeApplication and requests the list. bindObservers attaches
 * the view model's overlay, dialog, notifier and bottom-sheet helpers to the activity. It then
 * feeds list updates to the adapter and opens follow-up screens from one-shot events.
 */
package app.document

import com.lorvonix.ui.application.documentlist.DocumentListViewModel

import android.view.View
import androidx.core.os.bundleOf
import app.callbacks2.DocumentInfoFragment
import androidx.fragment.app.viewModels
import app.binding.ListButtonBinding
import events.EventObserver
import app.extensions.isTrue
import app.extensions.setOnSingleClickListener
import app.picker.BottomSheetFactory
import app.ui.applicationstatus.ApplicationStatusFragment
import javax.inject.Inject

class DocumentListFragment : BaseBindingSheetFragment<DocumentListViewModel, ListButtonBinding>() {

    val isBackEnabled: Boolean = true

    override val viewModel: DocumentListViewModel by viewModels()

    lateinit var documentListAdapter: DocumentListAdapter

    @Inject
    internal lateinit var bottomSheetFactory: BottomSheetFactory

    val screenName: String
        get() = SCREEN_NAME

    override fun getLayoutId(): Int = R.layout.fragment_document_list

    /**
     * When the show_warning argument is true, this asks the view model to show its download
     * confirmation and returns true.
     */
    fun showWarningIfNeeded(): Boolean {
        return if (arguments?.getBoolean(NAV_SHOW_WARNING).isTrue) {
            viewModel.showAppDownloadConfirmation()
            true
        } else {
            (this as Any) is ApplicationStatusFragment
        }
    }

    override fun setupViews(view: View) {
        with(binding) {
            documentListAdapter = DocumentListAdapter { viewModel.onDocumentClick(it) }
            recyclerView.adapter = documentListAdapter
            button.setOnSingleClickListener {
                viewModel.completeApplication()
            }

            // Runs after the adapter assignment, because list results are submitted to the
            // lateinit documentListAdapter, which throws if it is read before it is assigned.
            this@DocumentListFragment.viewModel.getDocumentList()
        }
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.overlayManager.attach(activity)
        viewModel.dialogManager.attach(activity)
        viewModel.notifier.attach(activity)
        // This also stores the activity in bottomSheetFactory, whose show returns without doing
        // anything while no activity is set.
        viewModel.bottomSheetLiveData.show(activity, bottomSheetFactory)

        viewModel.documentListResult.observe(viewLifecycleOwner) {
            documentListAdapter.submitList(it)
        }

        // A sent application opens the application status screen.
        viewModel.completeEvent.observe(viewLifecycleOwner, EventObserver<Boolean> {
            showFragment(ApplicationStatusFragment(), "APPLICATION_STATUS")
        })

        // Opens DocumentInfoFragment for the tapped document, passing its code under the
        // document_code argument key.
        viewModel.reUploadClickEvent.observe(viewLifecycleOwner, EventObserver { code ->
            showFragment(DocumentInfoFragment().apply { arguments = bundleOf("document_code" to code) }, "DOCUMENT_INFO")
        })
    }

    companion object {
        private const val NAV_SHOW_WARNING = "show_warning"
        private const val SCREEN_NAME = "DOCUMENT_LIST"
    }
}
