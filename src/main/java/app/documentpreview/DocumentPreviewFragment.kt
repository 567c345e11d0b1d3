/*
 * Shows a document preview image with one button that either starts an upload or leaves the
 * screen. Both come from the document-info view model owned by the parent fragment. The button
 * label is chosen once in onViewCreated from canUpload, while the image follows the bitmap
 * LiveData.
 */
package app.documentpreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import app.binding.ImageButtonBinding
import app.callbacks2.DocumentInfoViewModel
import app.extensions.setOnSingleClickListener
import com.lorvonix.R

class DocumentPreviewFragment : ComponentFragment<ImageButtonBinding>() {

    /** Shared with the parent document-info screen; Java callbacks read the lazy itself. */
    @JvmField val viewModel = viewModels<DocumentInfoViewModel>({ requireParentFragment() }) as ViewModelLazy<DocumentInfoViewModel>
    override fun getScreenTag(): String = "DOCUMENT_PREVIEW"

    override fun getLayoutId(): Int = R.layout.image_button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = ImageButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View) {
        binding.uploadDocumentButton.setOnSingleClickListener {
            // canUpload is checked again at click time, so the action follows the current state
            // even if the label was set earlier; prepareUpload gets null.
            if (viewModel.value.canUpload()) viewModel.value.prepareUpload(null) else parentFragmentManager.popBackStack()
        }

        binding.uploadDocumentButton.text = getString(
            if (viewModel.value.canUpload()) R.string.ac_upload
            else R.string.ac_cancel
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeViewModel() {
        // Null bitmaps are skipped, leaving the last image on screen.
        viewModel.value.bitmap.observe(
            viewLifecycleOwner,
            { bitmap -> bitmap?.let { binding.image.setImageBitmap(it) } }
        )
    }
}
