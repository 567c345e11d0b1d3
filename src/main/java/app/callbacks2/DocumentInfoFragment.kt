/*
 * Loads one application document's detail and drives the screen that adds a file or a capture for
 * it. On first setup it fetches the detail for the code in the arguments. Only after that succeeds
 * does it ask for the Amani init info. The add button either opens the system document picker,
 * whose result goes back through prepareUpload, or pushes a preview into the child container. Each
 * event LiveData on the view model is observed once in bindObservers and handed to a dispatcher or
 * handler, so setupViews and bindObservers work on one shared view model state.
 */
package app.callbacks2

import android.content.Intent
import android.view.View
import amani.AmaniClient
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument
import app.dispatch.ActionHandler
import app.dispatch.FragmentEventDispatcher
import app.dispatch.HostFragmentCallbackDispatcher
import app.ui.callbacks.FragmentActionHandler3
import app.revenue2.ActionDispatcher
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.AmaniInitInfoUIModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ActionButtonBaseBinding
import app.documentpreview.DocumentPreviewFragment
import app.extensions.execute
import app.extensions.postSuccess
import app.extensions.setOnSingleClickListener
import app.picker.BottomSheetFactory
import app.ui.applicationstatus.ApplicationStatusFragment
import app.viewmodel2.DefaultErrorMessage
import com.lorvonix.domain.model.DocumentUploadType
import events.EventObserver
import javax.inject.Inject
import kotlinx.coroutines.launch

class DocumentInfoFragment :
    InjectableFragment<DocumentInfoViewModel, ActionButtonBaseBinding>() {

    @Inject
    lateinit var bottomSheetFactory: BottomSheetFactory

    override val viewModel by viewModels<DocumentInfoViewModel>()

    @Inject
    lateinit var amaniClient: AmaniClient

    /**
     * Registered as a field because registerForActivityResult must be called before the fragment
     * is created. A cancelled pick gives a null URI, and prepareUpload(null) still posts a result,
     * just without the "document_uri" pair.
     */
    @JvmField val contentLauncher = registerForActivityResult(
        OpenDocument()
    ) {
        if (it != null) {
            viewModel.prepareUpload(it)
        } else {
            viewModel.prepareUpload(null)
        }
    }

    fun getTrackingName(): String = "DOCUMENT_INFO"

    override fun getLayoutId(): Int = R.layout.fragment_document_info

    override fun setupViews(view: View) {
        // canUpload is true only while the detail is double-sided and loading is not true, and
        // then the picker opens limited to PDFs and images. In every other case the preview
        // fragment is shown instead.
        binding.addDocumentButton.setOnSingleClickListener {
            if (viewModel.canUpload()) {
                contentLauncher.launch(arrayOf("application/pdf", "image/*"))
            } else {
                addDocumentFragment()
            }
        }

        val applicationDocumentCode =
            arguments?.getString("document_code").orEmpty()
        // The view model outlives the view, so a recreated view that finds a detail already loaded
        // does not fetch it again.
        if (viewModel.detail.value == null) {
            viewModel._loading.postSuccess(false)
            // The token request is nested in the detail's onSuccess, so it never starts when the
            // detail call fails. Both failures show the same default error message.
            viewModel.execute(
                serviceCall = {
                    viewModel.applicationDocumentDetailUseCase.executeApi(
                        applicationDocumentCode
                    )
                },
                onSuccess = {
                    viewModel._detail.value = it
                    viewModel.execute(
                        serviceCall = { viewModel.amaniTokenUseCase.executeApi(Unit) },
                        onSuccess = { viewModel._initInfo.postSuccess(it) },
                        onError = {
                            viewModel.showError(
                                it,
                                viewModel.resourceProvider,
                                DefaultErrorMessage()
                            )
                        }
                    )
                },
                onError = {
                    viewModel.showError(
                        it,
                        viewModel.resourceProvider,
                        DefaultErrorMessage()
                    )
                }
            )
        }
    }

    /**
     * The child back stack holds only what addDocumentFragment pushed, so one entry is popped and
     * the press is reported as handled. With no entries, the result is the type check.
     */
    fun handleBackPress(): Boolean {
        return if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            true
        } else {
            this is ApplicationStatusFragment
        }
    }

    override fun bindObservers() {
        super.bindObservers()
        // The managers are attached to the hosting activity before any observer can post a dialog
        // or overlay.
        viewModel.dialogManager.attach(activity)
        viewModel.overlayManager.attach(activity)

        // Hands the factory to the sheet state so that sheets posted by selectDocument can be
        // built on this activity.
        viewModel.bottomSheetState.show(activity, bottomSheetFactory)

        with(viewModel) {
            initInfo.observe(viewLifecycleOwner,
                EventObserver<AmaniInitInfoUIModel> { documentInitInfo ->
                    // Logs in to the Amani SDK with the document's id and token.
                    FragmentActionHandler3(this@DocumentInfoFragment, 4).invoke(documentInitInfo)
                }
            )
            // A null detail counts as not double-sided, so the button then shows the add-document
            // text.
            detail.observe(viewLifecycleOwner) {
                val isDoubleSideUse = it?.isDoubleSided ?: false
                if (isDoubleSideUse) {
                    binding.addDocumentButton.text =
                        getString(R.string.contract_application_document_continue)
                } else {
                    binding.addDocumentButton.text =
                        getString(R.string.contract_application_document_add_document_button_text)
                }
            }


            toggle.observe(viewLifecycleOwner,
                EventObserver<Pair<String, Boolean>> {
                    // Starts the ID capture of the document code, with sliding as flagged.
                    ActionHandler(7, this@DocumentInfoFragment).invoke(it)
                }
            )

            // A way picked in the sheet opens the file picker or the capture screen.
            errorState.observe(viewLifecycleOwner, EventObserver<Pair<String, PickOption>> {
                FragmentEventDispatcher(this@DocumentInfoFragment, 7).invoke(it)
            })

            selection.observe(viewLifecycleOwner,
                EventObserver<String> {
                    // Starts the selfie capture of the selected document code.
                    HostFragmentCallbackDispatcher(this@DocumentInfoFragment, 6).invoke(it)
                }
            )

            // The payload is ignored: every error event shows the same generic message.
            error.observe(viewLifecycleOwner, EventObserver<Pair<String, Any>> {
                viewModel.showGenericError(viewModel.resourceProvider)
            })

            // Loading and uploading drive the same show and hide calls, so whichever event arrives
            // last decides what is visible.
            loading.observe(viewLifecycleOwner, EventObserver { isLoading ->
                if (isLoading) {
                    viewModel.showLoading()
                } else {
                    viewModel.showContent()
                }
            })

            uploading.observe(viewLifecycleOwner, EventObserver { isUploading ->
                if (isUploading) {
                    viewModel.showLoading()
                } else {
                    viewModel.showContent()
                }
            })


            // Pairs are looked up by key and cast safely, so a missing key or a wrong type gives
            // null.
            result.observe(viewLifecycleOwner, EventObserver { pairs ->
                val code =
                    pairs.find { it.first == "document_code" }
                        ?.second as? String
                val uploadType =
                    pairs.find { it.first == "document_upload_type" }
                        ?.second as? DocumentUploadType
                val documentUri =
                    pairs.find { it.first == "document_uri" }?.second as? String

                // prepareUpload posts only when the code and type are both set, so its results
                // always pass this check. The URI is optional and may be absent.
                if (code != null && uploadType != null) {
                    // The upload screen reads the same keys from its arguments.
                    ActionDispatcher(this@DocumentInfoFragment, 6).invoke(pairs)
                }
            })
        }
    }

    /**
     * Replaces whatever is in the child container and records it on the child back stack under
     * this fragment's tag, which is what handleBackPress pops.
     */
    fun addDocumentFragment() {
        childFragmentManager.commit {
            replace(R.id.fragmentContainerView, DocumentPreviewFragment(), null)
            addToBackStack(tag)
        }
    }

    /** The view model, as the Java callbacks ask for it. */
    fun viewModel(): DocumentInfoViewModel = viewModel

    fun showFragment(fragment: Fragment) {
        // The observer is tied to the new fragment's own lifecycle. Once its view exists, it is
        // made clickable and focusable so that touches stop at the added screen instead of
        // reaching the views underneath.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            if (owner != null) {
                fragment.view?.let {
                    it.isClickable = true
                    it.isFocusable = true
                }
            }
        }
        // The fragment is added on top in the activity's manager, not replaced, so this screen
        // stays beneath it. With no activity attached, nothing is shown.
        activity?.let {
            it.supportFragmentManager.commit {
                val simpleName = fragment::class.java.simpleName
                // The back-stack entry and the fragment tag both use the class's simple name.
                addToBackStack(simpleName)
                add(
                    R.id.fragmentContainerView,
                    fragment,
                    simpleName,
                )
            }
        }
    }
}
