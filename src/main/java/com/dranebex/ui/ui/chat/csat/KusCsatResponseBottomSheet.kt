/*
 * Shows a satisfaction survey in a bottom sheet dialog, lets the user answer its questions and
 * sends the answers. onCreateView builds the view model from the navigation argument csat and the
 * core chat provider, and it creates the binding. onViewCreated and onStart then rely on both.
 * Each answer goes from the item views, through the three listener objects, to the view model. The
 * view model sends back the question list, the state of the submit button and the submit result,
 * which this fragment observes. onStart sizes the sheet to its content once the first layout pass
 * is done.
 */
package com.dranebex.ui.ui.chat.csat

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusResult
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusBottomsheetCsatResponseBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatCheckboxQuestionItemView
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatCheckboxQuestionListener
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatRadioQuestionItemView
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatRadioQuestionListener
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatTextQuestionItemView
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatTextQuestionListener
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.utils.extensions.showToast

internal class KusCsatResponseBottomSheet : BottomSheetDialogFragment() {

    /**
     * navArgs reads the fragment arguments through KusCsatResponseBottomSheetArgs.fromBundle on
     * first access, so a missing csat or isLocked throws there.
     */
    private val safeArgs: KusCsatResponseBottomSheetArgs by navArgs()
    private lateinit var binding: KusBottomsheetCsatResponseBinding
    private lateinit var viewModel: KusCsatChatViewModel
    /**
     * Holds the survey and the chat provider that the view model is built from; it is assigned in
     * onCreateView.
     */
    private var viewModelFactory: KusSatisfactionChatViewModelFactory? = null

    private val textQuestionListener =
        object :
            KusCsatTextQuestionListener {
            // Every edit is forwarded as it happens; the keyboard is left open because the user is
            // typing.
            override fun onTextChanged(questionId: String, value: String) {
                viewModel.onTextChanged(questionId, value)
            }
        }

    private val radioQuestionListener =
        object :
            KusCsatRadioQuestionListener {
            override fun onOptionSelected(
                questionId: String,
                value: String,
                optionLabel: String?
            ) {
                // Tapping an option closes the keyboard that a text question may have left open.
                binding.root.hideKeyboard()
                viewModel.onRadioSelected(questionId, value, optionLabel)
            }
        }

    private val checkboxQuestionListener =
        object :
            KusCsatCheckboxQuestionListener {
            override fun onOptionSelected(
                questionId: String,
                value: String,
                optionLabel: String?,
                selected: Boolean
            ) {
                binding.root.hideKeyboard()
                // selected tells the view model whether this option was checked or unchecked.
                viewModel.onCheckboxSelected(questionId, value, optionLabel, selected)
            }
        }

    override fun getTheme(): Int {
        return R.style.KusAppTheme_BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ViewModelProvider(this, ...) scopes the view model to this fragment, so the factory only
        // builds a new one when none exists yet for it.
        DranebexCore.getInstance().kusChatProvider().let {
            viewModelFactory = KusSatisfactionChatViewModelFactory(
                safeArgs.csat,
                it
            )
        }
        // Must be assigned before onViewCreated, onStart or any listener touches viewModel.
        viewModel =
            ViewModelProvider(this, viewModelFactory!!).get(KusCsatChatViewModel::class.java)
        binding = KusBottomsheetCsatResponseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.root.hideKeyboard()
    }

    /**
     * Runs after the dialog exists; the sheet container design_bottom_sheet is sized here rather
     * than in onCreateView.
     */
    override fun onStart() {
        super.onStart()
        if (null != dialog) {
            val dialog: Dialog? = this.dialog
            val bottomSheet =
                dialog?.findViewById<View>(R.id.design_bottom_sheet)
            // WRAP_CONTENT makes the sheet only as tall as the survey content.
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val behavior = BottomSheetBehavior.from(
                bottomSheet!!
            )
            val root = binding.root
            // The content height is unknown until layout, so the peek height is set on the first
            // global layout; the listener removes itself first so it runs only once.
            binding.root.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Peek height equals content height, so a 600 px survey opens showing all
                        // 600 px instead of a partly collapsed sheet.
                        behavior.peekHeight = root.height
                        this@KusCsatResponseBottomSheet.view?.requestLayout()
                    } catch (e: Exception) {
                        // On failure the sheet keeps its default peek height and only a debug log
                        // is written.
                        KusLog.kusLogDebug("Error setting bottom sheet peek height ${e.localizedMessage}")
                    }
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A locked survey is passed to every item view and also loses its submit button.
        setupAdapter(safeArgs.isLocked)
        if (safeArgs.isLocked) {
            binding.submit.remove()
        } else {
            binding.submit.show()
        }
        // The button is enabled exactly when the view model does not report submitDisabled.
        viewModel.submitDisabled
            .observe(viewLifecycleOwner) { submitDisabled -> binding.submit.isEnabled = !submitDisabled }
        binding.submit.setOnClickListener(::onSubmitClick)
        binding.cancel.setOnClickListener { onCancelClick(binding, it) }
        // The submit result arrives here after onSubmitClick; either way the sheet closes
        // afterwards.
        viewModel.feedbackSubmittedEvent.observe(
            viewLifecycleOwner,
            KusEventObserver {
                val feedbackSubmitView = binding.root
                when (it) {
                    is KusResult.Success -> {
                        // Shown on the parent fragment manager, not this sheet's child manager, so
                        // it stays up after this sheet is popped below.
                        KusCsatConfirmationBottomSheet().show(
                            parentFragmentManager,
                            "csat_confirmation_dialog"
                        )
                    }
                    else -> {
                        // Any result other than Success is treated as a failure and only reported
                        // as a toast.
                        feedbackSubmitView.context?.showToast(
                            feedbackSubmitView.resources.getString(
                                R.string.kus_error_while_submitting_feedback
                            )
                        )
                    }
                }
                closeBottomSheet(feedbackSubmitView)
            }
        )
    }

    /**
     * Closes without submitting; answers held by the view model are not sent.
     */
    private fun onCancelClick(binding: KusBottomsheetCsatResponseBinding, view: View) {
        closeBottomSheet(binding.root)
    }

    /**
     * The outcome is not returned here; it comes through feedbackSubmittedEvent.
     */
    private fun onSubmitClick(view: View) {
        viewModel.submitFeedback()
    }

    /**
     * The keyboard is hidden before popBackStack removes this sheet from the navigation back
     * stack, so it does not stay open over the previous screen.
     */
    private fun closeBottomSheet(view: View) {
        view.hideKeyboard()
        findNavController().popBackStack()
    }

    private fun setupAdapter(isLocked: Boolean) {
        // One item view per question kind (text, radio, checkbox), each given its listener and the
        // locked flag.
        val adapter = KusAdapter.createInstance(
            KusCsatTextQuestionItemView(
                textQuestionListener,
                isLocked
            ),
            KusCsatRadioQuestionItemView(
                radioQuestionListener,
                isLocked
            ),
            KusCsatCheckboxQuestionItemView(
                checkboxQuestionListener,
                isLocked
            )
        )
        binding.rvQuestions.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.rvQuestions.adapter = adapter
        // Each new question list from the view model replaces the adapter's list.
        viewModel.questions.observe(viewLifecycleOwner) { questions ->
            adapter.submitList(questions)
        }
    }
}
