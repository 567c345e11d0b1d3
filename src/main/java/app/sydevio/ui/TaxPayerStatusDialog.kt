/*
 * Shows a tax payer status chooser as a centered dialog, filling its texts from fragment arguments
 * and letting the user pick one of two options. Taps on an option's indicator, title or subtitle
 * go through onClick to the view model. The view model's status flow is collected while the view
 * is started, to swap the selected and unselected backgrounds. The confirm button asks the view
 * model to submit the choice, and the dialog closes itself when the view model's popup event
 * arrives. The binding exists only between onCreateView and onDestroyView, so every view access
 * must happen in that span.
 */
package app.sydevio.ui

import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorvonix.R
import app.binding.TaxPayerStatusBinding
import events.EventObserver
import app.extensions.orEmpty
import kotlinx.coroutines.launch

internal class TaxPayerStatusDialog : InstrumentedHiltFragment() {

    /**
     * Scoped to this fragment, so the chosen status survives configuration changes for as long as
     * the fragment does.
     */
    val viewModel: TaxPayerStatusViewModel by viewModels()
    private var _binding: TaxPayerStatusBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Sets the dim backdrop behind the dialog window; when there is no dialog, the safe call
        // skips this.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.black_54))
        )
        val view = inflater.inflate(R.layout.tax_payer_status, container, false)
        // Binds to the inflated view so that later steps reach child views through fields rather
        // than lookups.
        _binding = TaxPayerStatusBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the old view tree be released while the fragment instance
        // lives on.
        _binding = null
    }

    // Sizes the dialog to 90% of the usable screen width and centers it.
    @Suppress("DEPRECATION")
    override fun onResume() {
        // Android R and later take the width from window metrics minus the system bar insets.
        // Older versions use the deprecated display size, which is why the deprecation warning is
        // suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // For example, bounds 1080 wide with no side insets give 1080, so the layout width
            // becomes 972 pixels while the height wraps its content.
            val width = windowMetrics.bounds.width() - insets.left - insets.right

            // Expects the fragment to be shown as a dialog here; with no dialog, the non-null
            // assertion throws.
            dialog!!.window?.apply {
                setLayout((width * 0.9).toInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
            super.onResume()
        } else {
            dialog!!.window!!.apply {
                val displaySize = Point().also { windowManager.defaultDisplay.getSize(it) }
                setLayout(
                    ((displaySize.x * 0.9)).toInt(),
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.CENTER)
            }
            super.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each text comes from a fixed argument key; a missing key or missing arguments fall back
        // through orEmpty instead of leaving a null.
        val title = arguments?.getString("ARG_TITLE").orEmpty()
        val description = arguments?.getString("ARG_DESCRIPTION").orEmpty()
        val infoDescriptionOption1 = arguments?.getString("ARG_INFO_DESCRIPTION_OPTION_1").orEmpty()
        val infoDescriptionOption2 = arguments?.getString("ARG_INFO_DESCRIPTION_OPTION_2").orEmpty()
        val infoSubDescriptionOption1 = arguments?.getString("ARG_INFO_SUB_DESCRIPTION_OPTION_1").orEmpty()
        val infoSubDescriptionOption2 = arguments?.getString("ARG_INFO_SUB_DESCRIPTION_OPTION_2").orEmpty()
        binding.textViewTitle.text = title
        binding.textViewDescription.text = description
        binding.textViewInfoDescriptionOption1.text = infoDescriptionOption1
        binding.textViewInfoDescriptionOption2.text = infoDescriptionOption2
        binding.textViewInfoSubDescriptionOption1.text = infoSubDescriptionOption1
        binding.textViewInfoSubDescriptionOption2.text = infoSubDescriptionOption2

        // The indicator, title and subtitle of an option all go to onClick, so tapping anywhere on
        // an option selects it.
        binding.textViewInfoDescriptionOption1SelectionIndicator.setOnClickListener(::onClick)
        binding.textViewInfoDescriptionOption1.setOnClickListener(::onClick)
        binding.textViewInfoSubDescriptionOption1.setOnClickListener(::onClick)

        binding.textViewInfoDescriptionOption2SelectionIndicator.setOnClickListener(::onClick)
        binding.textViewInfoDescriptionOption2.setOnClickListener(::onClick)
        binding.textViewInfoSubDescriptionOption2.setOnClickListener(::onClick)

        binding.buttonViewStartAction.setOnClickListener(::onClick)

        // Collection runs only while the view is at least STARTED and restarts when it returns
        // there. Because status is a StateFlow, the current selection is drawn again at once on
        // each restart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.status.collect { status ->
                    when (status) {
                        // Exactly one indicator gets the selected background, so the initial
                        // Negative value highlights option 2 when the dialog opens.
                        TaxPayerStatus.Positive -> {
                            binding.textViewInfoDescriptionOption1SelectionIndicator.setBackgroundResource(
                                R.drawable.selected_option_button_background
                            )
                            binding.textViewInfoDescriptionOption2SelectionIndicator.setBackgroundResource(
                                R.drawable.unselected_option_button_background
                            )
                        }

                        TaxPayerStatus.Negative -> {
                            binding.textViewInfoDescriptionOption1SelectionIndicator.setBackgroundResource(
                                R.drawable.unselected_option_button_background
                            )
                            binding.textViewInfoDescriptionOption2SelectionIndicator.setBackgroundResource(
                                R.drawable.selected_option_button_background
                            )
                        }
                    }
                }
            }
        }
        // Dismisses the dialog when the view model posts the event, which it does only after the
        // submission succeeds.
        viewModel.popupEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }

    /**
     * Maps view ids to actions: option 1 views mean a positive status, option 2 views mean a
     * negative one, and the start button submits; any other id does nothing.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.textViewInfoDescriptionOption1SelectionIndicator -> viewModel.setStatus(true)
            R.id.textViewInfoDescriptionOption1 -> viewModel.setStatus(true)
            R.id.textViewInfoSubDescriptionOption1 -> viewModel.setStatus(true)

            R.id.textViewInfoDescriptionOption2SelectionIndicator -> viewModel.setStatus(false)
            R.id.textViewInfoDescriptionOption2 -> viewModel.setStatus(false)
            R.id.textViewInfoSubDescriptionOption2 -> viewModel.setStatus(false)

            R.id.buttonViewStartAction -> viewModel.confirmTaxPopUp()

            else -> Unit
        }
    }
}
