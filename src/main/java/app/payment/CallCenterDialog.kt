/*
 * Shows a bottom sheet with an optional title and a call center button, set up from fragment
 * arguments read in onCreate. A button click invokes onDismiss and then onContactClick, and both
 * default to a no-op. After the view is set up, the card payment flag from the view model's
 * options is posted at once. Card-to-cash visibility is posted as true only after a delay. Both
 * values are posted as one-shot events on PaymentDialogViewModel's LiveData.
 */
package app.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import events.Event
import app.binding.TextImageButtonBinding
import app.extensions.postSuccess
import app.extensions.setOnSingleClickListener
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class CallCenterDialog : BaseBottomSheetFragment<TextImageButtonBinding>() {
    private val viewModel by viewModels<PaymentDialogViewModel>()
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.viewmodel.ViewModelFactories.createFragmentFactory(this, super.defaultViewModelProviderFactory)
    private var title: String ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, the three fields keep their defaults; with a bundle, a missing
        // boolean key reads as false.
        arguments?.run {
            outsideTouchable = getBoolean("OUTSIDE_TOUCH")
            cancellable = getBoolean("CANCELLABLE")
            title = getString("TITLE")
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): ConstraintLayout {
        _binding = TextImageButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupDialogView(dialogView: View) {
        // The label is shown only when a title was passed; otherwise it keeps its layout
        // visibility.
        title?.let {
            binding.label.apply {
                text = it
                visibility = View.VISIBLE
            }
        }
        binding.buttonContactCallCenter.setOnSingleClickListener {
            onDismiss.invoke()
            onContactClick.invoke()
        }
        // Both observers get empty handlers, so the events posted below cause no change in this
        // dialog.
        viewModel.cardToCashVisible.observe(viewLifecycleOwner, EventObserver { })
        viewModel.cardPaymentEnabled.observe(viewLifecycleOwner, EventObserver {  })

        // Card payment state is posted at once. Card-to-cash visibility is posted only after
        // payCashIntervalMillis.
        postSuccess(viewModel.mutableCardPaymentEnabled, viewModel.options.remoteConfigFlags.isEnabled)
        // The delay runs in viewModelScope rather than the view's lifecycle, so it is cancelled
        // only when the view model is cleared.
        viewModel.viewModelScope.launch {
            delay(viewModel.options.payCashIntervalMillis)
            postSuccess(viewModel.mutableCardToCashVisible, true)
        }
    }

    @JvmField var onContactClick: () -> Unit = ::noOps
    @JvmField var onDismiss: () -> Unit = ::noOps

    private fun noOps() {}

    /** Posts [value] as a new one-shot event. */
    private fun <T> postSuccess(liveData: MutableLiveData<Event<T>?>, value: T) = liveData.postValue(Event(value))
}
