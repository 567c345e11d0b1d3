/*
 * Backs a single-selection list of payment channels. The adapter holds the selected index and the
 * click callback. Its diff callback tells DiffUtil how to match rows, and PaymentChannelDelegate
 * inflates and binds each row, reading and writing selectedPosition.
 */
package app.paymentchannel

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.binding.PaymentChannelBinding
import app.bindingadapter.BindingListAdapter
import app.bindingadapter.BindingViewHolder
import app.bindingadapter.ItemBinder
import com.lorvonix.domain.model.uimodel.PaymentChannelTypeUIModel

class PaymentChannelAdapter(
   val onItemClick: (PaymentChannelTypeUIModel) -> Unit
) : BindingListAdapter<PaymentChannelTypeUIModel, PaymentChannelAdapter.PaymentChannelViewHolder>(
   PaymentChannelDiffCallback()
) {

   /**
    * NO_POSITION (-1) means no row is selected; this is a plain field, so assigning it triggers no
    * notify call by itself.
    */
   @JvmField var selectedPosition = RecyclerView.NO_POSITION

   private val itemRendererDelegate: PaymentChannelDelegate = PaymentChannelDelegate(this)

   override fun getItemBinder(): ItemBinder<PaymentChannelTypeUIModel, PaymentChannelViewHolder> {
      return itemRendererDelegate
   }

   class PaymentChannelDiffCallback :
      DiffUtil.ItemCallback<PaymentChannelTypeUIModel>() {


      override fun areContentsTheSame(
         oldItem: PaymentChannelTypeUIModel,
         newItem: PaymentChannelTypeUIModel
      ): Boolean {
         return oldItem == newItem
      }

      override fun areItemsTheSame(
         oldItem: PaymentChannelTypeUIModel,
         newItem: PaymentChannelTypeUIModel
      ): Boolean {
         // Rows count as the same item when provider matches, even if other fields differ;
         // areContentsTheSame then uses equals to decide whether that row is rebound.
         return oldItem.provider == newItem.provider
      }
   }

   inner class PaymentChannelViewHolder(override val binding: PaymentChannelBinding) :
      BindingViewHolder<PaymentChannelTypeUIModel>(binding)
}
