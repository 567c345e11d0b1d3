/*
 * Shows a blurred, slightly transparent dialog where the user picks a tunnel or a bridge, or
 * enters an other fee amount. The tunnel and bridge lists come from fragment arguments and go into
 * two adapters, whose clicks are forwarded to onTunnelSelected and onBridgeSelected.
 * OtherFeeTextWatcher keeps the formatted total and the add button's enabled state in step with
 * the fee field. The add button passes the parsed amount to onOtherFeeSelected. The callbacks are
 * nullable fields, so clicks do nothing until a caller sets them.
 */
package app.payment

import app.payment.BaseDialogFragment
import android.content.Context
import android.os.Bundle
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.DialogFragmentTollFeeBinding
import decoration.DividerDecoration
import app.extensions.formatPriceWithCurrency
import app.extensions.setOnSingleClickListener
import input.InputMethodProvider
import app.ui.adapters.TollRoadSelectAdapter
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import javax.inject.Inject

internal class TollFeeDialog : BaseDialogFragment() {
    @Inject
    lateinit var inputMethodProvider: InputMethodProvider
    private var _binding: DialogFragmentTollFeeBinding? = null
    /**
     * This throws if it is read before onCreateView sets _binding, so OtherFeeTextWatcher must
     * only fire once the view exists.
     */
    val binding: DialogFragmentTollFeeBinding
        get() = _binding!!
    private var tunnelAdapter: TollRoadSelectAdapter? = null
    private var bridgeAdapter: TollRoadSelectAdapter? = null
    var onTunnelSelected: ((TollRoadDTO) -> Unit)?= null
    var onBridgeSelected: ((TollRoadDTO) -> Unit)?= null
    var onOtherFeeSelected: ((Int) -> Unit)?= null

    override val outsideTouchable: Boolean
        get() = true
    override val cancellable: Boolean
        get() = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = DialogFragmentTollFeeBinding.inflate(inflater, container, false)
        _binding = inflated
        return inflated.root
    }

    override fun onStart() {
        super.onStart()
        // This is skipped when there is no dialog window; otherwise blur and 0.9 alpha are applied
        // on every start.
        dialog?.window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            attributes?.alpha = 0.9f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputMethodProvider.attachTo(this.view)
        tunnelAdapter = TollRoadSelectAdapter(object : Function1<TollRoadDTO, Unit> {
            override fun invoke(p1: TollRoadDTO) { onTunnelSelected?.invoke(p1) }
        })
        binding.tunnelRecycler.adapter = tunnelAdapter
        binding.tunnelRecycler.addItemDecoration(DividerDecoration(requireContext(), 1, layoutId = R.drawable.background_primary_20), -1)
        arguments?.getParcelableArrayList<TollRoadDTO>("ARG_TUNNEL_LIST")?.let { tunnelAdapter?.submitList(it) }


        bridgeAdapter = TollRoadSelectAdapter(object : Function1<TollRoadDTO, Unit> {
            override fun invoke(p1: TollRoadDTO) { onBridgeSelected?.invoke(p1) }
        })
        binding.bridgeRecycler.adapter = bridgeAdapter
        binding.bridgeRecycler.addItemDecoration(DividerDecoration(requireContext(), 1, layoutId = R.drawable.background_primary_20), -1)
        arguments?.getParcelableArrayList<TollRoadDTO>("ARG_BRIDE_LIST")?.let { bridgeAdapter?.submitList(it) }

        // getInt returns 0 for a missing key, so a missing fee argument and a zero fee both take
        // the first branch.
        val otherFee = arguments?.getInt("ARG_OTHER_FEE") ?: 0
        val textWatcher: TextWatcher = OtherFeeTextWatcher(this)
        val otherFeeEditText = binding.otherFeeEditText
        // The watcher is added before setText below, so a prefilled fee such as 1500 passes
        // through it: the total shows the formatted 1500 and the add button is enabled.
        otherFeeEditText.addTextChangedListener(textWatcher)
        if (otherFee == 0) {
            val value = formatPriceWithCurrency(0, false)
            binding.otherFeeTotal.text = value
        } else {
            val value = otherFee.toString()
            otherFeeEditText.setText(value)
            // Puts the cursor after the prefilled digits, for example at index 4 for "1500".
            otherFeeEditText.setSelection(otherFeeEditText.length())
        }

        binding.addOtherFeeButton.setOnSingleClickListener {
            // Reads the current field text as an Int; the watcher enables this button only for
            // text that parses as an Int.
            onOtherFeeSelected?.invoke(binding.otherFeeEditText.text.toString().toInt())
        }
        binding.otherFeeContainer.setOnClickListener(OtherFeeClickListener(this))
        binding.imageViewClose.setOnSingleClickListener { dismiss() }
    }

    /** The injected fields come from the fragment component (app.di2.FragmentInjector) once attached. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs only if the field is still unset, so a provider injected before attach is
        // not replaced.
        if (!::inputMethodProvider.isInitialized) {
            (FragmentComponentManager(this).generatedComponent() as TollFeeDialogInjector).injectSheet(this)
        }
    }
}
