/*
 * Shows the cancellation reasons in a dimmed bottom sheet and connects the list, its view model
 * and two buttons. The framework calls onCreate to set the style, onCreateDialog to add the dim,
 * and onCreateView to inflate the binding. onViewCreated then builds the adapter from the reasons
 * list in the arguments, seeds the view model with that list, and observes four LiveData streams
 * for the lifetime of the view. onStart sets the sheet's peek height after the first layout.
 */
package cancel.reason.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.R
import app.binding.ListLayoutBinding
import app.ui.callbacks.FragmentEventHandler
import app.ui.callbacks.StateCallbackHandler
import app.ui.callbacks.UiEventHandler
import app.dispatch.ActionHandler
import app.dispatch.FragmentEventDispatcher
import app.dispatch.HostFragmentCallbackDispatcher
import app.extensions.setOnSingleClickListener
import app.revenue2.ClickDispatcher
import app.snackbar.DialogData
import app.splash.SplashPermissionHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvonix.domain.model.uimodel.CancelSubscriptionReason

class CancelReasonsDialogFragment : BaseBottomSheetFragment() {
    /**
     * Assigned in onCreateView and force-unwrapped from then on.
     */
    @JvmField var binding: ListLayoutBinding? = null
    val viewModel: CancelSubscriptionViewModel by viewModels()

    /**
     * Only assigned when the arguments contain a reasons list.
     */
    lateinit var reasonsAdapter: CancelReasonAdapter

    @JvmField var onResultSelected: ((DialogData) -> Unit)? = null
    @JvmField var onDismissed: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BaseBottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // FLAG_DIM_BEHIND has to be set for dimAmount to have any effect.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // The scale runs from 0 to 1, so 1.0 darkens the content behind the sheet fully.
        dialog.window?.attributes?.dimAmount = 1.0f

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListLayoutBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()

        view?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Hands the laid-out content height to the bottom sheet, once
                    val parent = view!!.parent as View
                    val behavior = BottomSheetBehavior.from(parent)
                    // Setting the peek height to the full content height opens the sheet showing
                    // all of its content.
                    behavior.setPeekHeight(view!!.height)
                    // If the listener stayed registered, every later layout pass would reset the
                    // peek height.
                    view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.let {
            it.setOnShowListener(DialogSetupHandler(it))
        }

        // If the arguments or the list are missing, no adapter is created and the list stays
        // empty.
        arguments?.let { bundle ->
            bundle.getParcelableArrayList<CancelSubscriptionReason>(ARG_CANCEL_REASONS)
                ?.let { reasons ->
                    reasonsAdapter = CancelReasonAdapter(CancelReasonAdapter.ReasonDiffCallback())

                    // Each callback builds a new handler on every call and passes it the reported
                    // value.
                    reasonsAdapter.onReasonSelected = { ActionHandler(5, this).invoke(it) }
                    reasonsAdapter.onOtherReasonFocusChanged = { HostFragmentCallbackDispatcher(this, 5).invoke(it) }
                    reasonsAdapter.onOtherReasonTextChanged = { FragmentEventDispatcher(this, 6).invoke(it) }

                    binding!!.list.adapter = reasonsAdapter
                    // Without an item animator, a selection change redraws the row in place
                    // instead of animating it.
                    binding!!.list.itemAnimator = null

                    // Both the plain field and the backing LiveData are seeded, and the observer
                    // registered below still receives this latest value once the view is active.
                    viewModel.reasons = reasons
                    viewModel._reasonsLiveData.value = reasons
                }
        }

        // Observing through viewLifecycleOwner drops these observers when the view is destroyed.
        viewModel.reasonsLiveData.observe(viewLifecycleOwner) { UiEventHandler(this, 4).invoke(it) }
        viewModel.isCancelledLiveData.observe(viewLifecycleOwner) { StateCallbackHandler(this, 5).invoke(it) }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { FragmentEventHandler(3, this).invoke(it) }
        viewModel.isSubmitEnabledLiveData.observe(viewLifecycleOwner) { ClickDispatcher(this, 4).invoke(it) }

        binding!!.cancelSubscriptionButton.setOnSingleClickListener(SplashPermissionHandler(1, this, view))
        binding!!.continueSubscriptionButton.setOnSingleClickListener(ContinueSubscriptionHandler(this, view))
    }

    companion object {
        private const val ARG_CANCEL_REASONS = "ARG_CANCEL_REASONS"

    }
}
