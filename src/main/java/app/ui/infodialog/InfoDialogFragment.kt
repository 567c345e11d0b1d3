/*
 * Bottom-sheet dialog that shows a title and an HTML description read from its arguments, with an
 * OK button that dismisses it. onCreateView inflates and binds the layout, and onViewCreated then
 * calls onBindView, so binding is set before it is read.
 */
package app.ui.infodialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogButtonsBinding
import dialog.sheet.BaseBottomSheetDialog
import app.extensions.fromHtmlCompat
import app.extensions.setOnSingleClickListener

class InfoDialogFragment : BaseBottomSheetDialog() {

    private lateinit var binding: DialogButtonsBinding

    override val isSheetCancelable = true
    override val isCanceledOnTouchOutside = true

    override fun onBindView(view: View) {
        arguments?.getString("title").also { title ->
            binding.titleText.text = title
        }
        // If the key or the arguments are missing, the safe call yields null, and also still sets
        // the text to null.
        arguments?.getString("description")?.fromHtmlCompat().also { description ->
            binding.descriptionText.text = description
        }

        binding.okButton.setOnSingleClickListener { dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_buttons, container, false)
        binding = DialogButtonsBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindView(view)
    }
}
