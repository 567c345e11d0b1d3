package app.paymentchannel

import com.lorvonix.ui.application.paymentchannel.PaymentChannelViewModel
import ui.base.BaseBindingFragment
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ListFieldBinding
import app.dialog2.DialogStateHolder.DialogStateData
import app.extensions.setOnSingleClickListener
import app.ui.callbacks.FragmentActionHandler3
import app.ui.callbacks.FragmentEventHandler
import app.ui.callbacks.StateCallbackHandler
import events.EventObserver

class PaymentChannelFragment :
    BaseBindingFragment<PaymentChannelViewModel, ListFieldBinding>() {

    override val layoutResId: Int
        get() = R.layout.field_list_fragment

    override val screenName: String
        get() = "PAYMENT_CHANNEL"

    private lateinit var paymentChannelAdapter: PaymentChannelAdapter

    override val viewModel: PaymentChannelViewModel by viewModels()

    /**
     * The adapter is attached before account types are requested, so the first results have a list
     * to land in.
     */
    override fun setupViews(view: View) {
        paymentChannelAdapter = PaymentChannelAdapter(
            onItemClick = {
            }
        )
        binding.recyclerList.adapter = paymentChannelAdapter
        binding.nextButton.setOnSingleClickListener {
            action()
        }

        viewModel.getAccountTypes()

    }

    override fun observeViewModel() {

        super.observeViewModel()

        // These two observe with the activity, not viewLifecycleOwner, so they outlive this
        // fragment's view.
        viewModel.confirmDialogResult().observeOn(activity)

        viewModel.loadingState().observeOn(activity)

        val stateCallbackHandler = StateCallbackHandler(this, 9)

        viewModel.accountTypes.observe(viewLifecycleOwner, stateCallbackHandler::invoke)

        viewModel.dialogEvents.observe(viewLifecycleOwner, EventObserver(FragmentEventHandler(5, this)))


        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver(FragmentActionHandler3(this, 5)))

    }

    /**
     * With no channel chosen, this shows an OK-only notice and stops. Otherwise it looks up the
     * saved user for the chosen channel.
     */
    private fun action() {
            if (viewModel.selectedChannel.value == null) {
                postSingleEvent(
                    viewModel.dialogEvents,
                    DialogStateData(
                        title = resourceProvider.getString(R.string.general_notification_name),
                        message = resourceProvider.getString(R.string.order_list_select_channel),
                        positiveBtnMessage = resourceProvider.getString(R.string.general_ok_name),
                        negativeBtnMessage = null,

                        )
                )
                return
            }

            // The value is read again, and let skips the call if it is null.
            viewModel.selectedChannel.value?.let {
                viewModel.findContractedSavedUser(it)
            }
        }
    }
