/*
 * Lists payment-channel choices and continues with the chosen one. setupViews creates the adapter,
 * whose clicks go to viewModel.selectChannel. It also wires the next button and requests account
 * types. bindObservers attaches the confirm-dialog, loading and dialog-manager LiveData to the
 * activity, then observes account types, dialog events and saved-channel events on the view
 * lifecycle. The next button calls action, which shows an alert when nothing is selected and
 * otherwise calls findContractedSavedUser with the selection.
 */
package app.paymentchannel

import com.lorvonix.ui.application.paymentchannel.PaymentChannelViewModel
import app.base.BaseFragment
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.PaymentChannelTypeUIModel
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
    BaseFragment<PaymentChannelViewModel, ListFieldBinding>() {

    override fun getLayoutId(): Int =
        R.layout.fragment_payment_channel

    val screenName: String
        get() = "PAYMENT_CHANNEL"

    lateinit var paymentChannelAdapter: PaymentChannelAdapter

    override val viewModel: PaymentChannelViewModel by viewModels()

    override fun setupViews(view: View) {
        paymentChannelAdapter = PaymentChannelAdapter(
            onItemClick = {
                viewModel.selectChannel(it)
            }
        )
        binding.recyclerList.adapter = paymentChannelAdapter
        binding.nextButton.setOnSingleClickListener {
            action()
        }

        viewModel.getAccountTypes()

    }

    override fun bindObservers() {

        super.bindObservers()

        // These three are bound to the activity rather than viewLifecycleOwner, so they follow the
        // activity's lifecycle; observeOn registers nothing when activity is null.
        viewModel.confirmDialogResult().observeOn(activity)

        viewModel.loadingState().observeOn(activity)

        viewModel.dialogManager.attach(activity)

        val stateCallbackHandler = StateCallbackHandler(this, 9)

        viewModel.accountTypes.observe(viewLifecycleOwner, stateCallbackHandler::invoke)

        viewModel.dialogEvents.observe(viewLifecycleOwner, EventObserver<PaymentChannelTypeUIModel> { FragmentEventHandler(5, this).invoke(it) })


        viewModel.channelSavedEvents.observe(viewLifecycleOwner, EventObserver<Boolean> { FragmentActionHandler3(this, 5).invoke(it) })

    }

    private fun action() {
            // A null selection shows the localized alert and returns, so findContractedSavedUser
            // is only ever given a non-null channel.
            if (viewModel.selectedChannel.value == null) {
                viewModel.showAlert(viewModel.context.getString(R.string.order_list_select_channel))
                return
            }

            viewModel.selectedChannel.value?.let {
                viewModel.findContractedSavedUser(it)
            }
        }
    }
