/*
 * Creates and binds payment-channel rows for PaymentChannelAdapter. Each bind marks the row
 * selected when its position equals the adapter's selectedPosition. It also installs a click
 * listener that stores that position in the adapter and then reports the row's model through
 * onItemClick.
 */
package app.paymentchannel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentChannelBinding
import app.bindingadapter.ItemBinder
import app.extensions.setOnSingleClickListener
import com.lorvonix.domain.model.uimodel.PaymentChannelTypeUIModel

class PaymentChannelDelegate(private val adapter: PaymentChannelAdapter) :
   ItemBinder<PaymentChannelTypeUIModel, PaymentChannelAdapter.PaymentChannelViewHolder>() {


   override fun bind(
      item: PaymentChannelTypeUIModel,
      holder: PaymentChannelAdapter.PaymentChannelViewHolder,
      position: Int
   ) {
      val model = item as PaymentChannelTypeUIModel
      val viewHolder = holder as PaymentChannelAdapter.PaymentChannelViewHolder

      viewHolder.bindModel(model)

      val isSelected = position == adapter.selectedPosition
      val binding = viewHolder.binding

      // Both the root layout's selected state and the binding's selected variable are set, so the
      // view state and the layout expressions agree.
      binding.rootLayout.isSelected = isSelected
      binding.setSelected(isSelected)

      binding.root.setOnSingleClickListener {
         // The position used is the one passed to this bind call, not one read when the click
         // happens.
         val clickedPosition = position
         if (clickedPosition != adapter.selectedPosition) {
            adapter.selectedPosition = clickedPosition
         }
         adapter.onItemClick(model)
      }

   }

   override fun create(parent: ViewGroup): PaymentChannelAdapter.PaymentChannelViewHolder {

      val inflater = LayoutInflater.from(parent.context)

      // attachToParent is false because RecyclerView adds the returned item view to the parent
      // itself.
      val binding = PaymentChannelBinding.inflate(inflater, parent, false)

      return adapter.PaymentChannelViewHolder(binding)

   }
}
