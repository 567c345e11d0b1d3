/*
 * Starts a document, ID or selfie upload when the view is set up, using the document_code and
 * document_upload_type arguments. The type selects which AmaniClient capture or upload call runs.
 * Each branch first calls viewModel.startUpload, then reports the outcome through
 * finishDocumentUpload together with the code. Results then come back through resultData, and each
 * event is handed to an ActionDispatcher.
 */
package app.trip4

import amani.AmaniClient
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.fragment.app.viewModels
import app.extensions.setOnSingleClickListener
import com.lorvonix.domain.model.DocumentUploadType
import events.EventObserver
import app.binding.ButtonPanelBinding2
import javax.inject.Inject

class DocumentUploadFragment :
  BaseInjectedFragment<UploadDocumentViewModel, ButtonPanelBinding2>() {

  val fragmentTag: String
    get() = "UPLOAD_DOCUMENT"

  override fun getLayoutId() = R.layout.fragment_upload_document

  @Inject
  lateinit var amaniClient: AmaniClient

  override val viewModel: UploadDocumentViewModel by viewModels()

  override fun setupViews(view: View) {
    binding.tryAgainButton.setOnSingleClickListener {
      viewModel.finishedUpload(true)
    }
    binding.uploadDocumentButton.setOnSingleClickListener {
      viewModel.uploadClick()
    }
    // finishedUpload(false) runs when the arguments bundle is absent or has no document_code.
    arguments?.let { args ->
      args.getString("document_code")?.let { code ->
        val documentType = arguments?.let { bundle ->
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("document_upload_type", DocumentUploadType::class.java)
          } else {
            bundle.getSerializable("document_upload_type") as? DocumentUploadType
          }
        }
        when (documentType) {
          DocumentUploadType.DOCUMENT -> {
            // If a document_uri is given, the file is read through the content resolver and
            // uploaded as bytes. Without one, run lets AmaniClient.uploadDocument capture the
            // document itself.
            arguments?.getString("document_uri")?.let { uri ->
              val documentUri = Uri.parse(uri)
              viewModel.startUpload()
              // convert Uri to byte[]
              val contentResolver = requireContext().contentResolver
              val inputStream = contentResolver.openInputStream(documentUri)
              // use closes the stream after reading. openInputStream returning null leaves
              // byteArray null, so the upload is reported as failed.
              val byteArray = inputStream?.use { it.readBytes() }
              // The extension is the MIME subtype. For example, application/pdf splits into
              // [application, pdf] and gives pdf. An unknown MIME type leaves it null.
              val extension = contentResolver.getType(documentUri)?.split("/")?.getOrNull(1)
              if (byteArray != null && extension != null) {
                amaniClient.uploadDocumentFile(
                  requireActivity(),
                  code,
                  byteArray,
                  extension,
                ) { result ->
                  viewModel.finishDocumentUpload(code, result)
                }
              } else {
                viewModel.finishDocumentUpload(code, false)
              }
            }
              ?: run {
                viewModel.startUpload()
                amaniClient.uploadDocument(requireActivity(), code) { result ->
                  viewModel.finishDocumentUpload(code, result)
                }
              }
          }
          DocumentUploadType.ID -> {
            viewModel.startUpload()
            amaniClient.uploadIdCapture(requireActivity(), code) { result ->
              viewModel.finishDocumentUpload(code, result)
            }
          }
          DocumentUploadType.SELFIE -> {
            viewModel.startUpload()
            amaniClient.uploadSelfie(requireActivity(), code) { result ->
              viewModel.finishDocumentUpload(code, result)
            }
          }
          else -> {
            viewModel.finishDocumentUpload(code, false)
          }
        }
      }
    } ?: viewModel.finishedUpload(false)
  }

  fun isCancelable() = true

  override fun bindObservers() {
    super.bindObservers()
    // Results are observed with viewLifecycleOwner, so observation stops when the fragment's view
    // is destroyed.
    viewModel.resultData.observe(
      viewLifecycleOwner,
      EventObserver<Boolean> { app.revenue2.ActionDispatcher(this, 7).invoke(it) },
    )
  }
}
