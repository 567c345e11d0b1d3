package app.documentpreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ImageButtonBinding
import app.callbacks2.DocumentInfoViewModel
import app.extensions.setOnSingleClickListener

class DocumentPreviewFragment : ComponentFragment<ImageButtonBinding>() {

    private val viewModel by viewModels<DocumentInfoViewModel>()
    override fun getScreenTag(): String = "DOCUMENT_PREVIEW"

    override fun getLayoutId(): Int = R.layout.image_button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // _binding must be assigned here, before onViewCreated reads binding.
        _binding = ImageButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View) {
        // Navigates the same way whichever label the button shows.
        binding.uploadDocumentButton.setOnSingleClickListener {
            navigateTo(Screen.UPLOAD_COMPLETED)
        }

        // The label is chosen once, when the view is created; later changes to canUpload do not
        // update it.
        binding.uploadDocumentButton.text = getString(
            if (viewModel.canUpload()) R.string.ac_upload
            else R.string.ac_cancel
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeViewModel() {
        viewModel.bitmap.observe(
            viewLifecycleOwner,
            ImageAnalyzer.ViewStateHandler.absoluteTransformed(this)
        )
    }
}
