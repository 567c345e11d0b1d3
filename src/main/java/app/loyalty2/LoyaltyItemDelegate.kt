/*
 * Creates the view holder for each LoyaltyAdapter row and binds one loyalty degree to it. bind
 * sets the badge, the progress bar, the line states, the warning icon and the texts. It also reads
 * the next item from the adapter's current list, so each row's bar depends on the row after it.
 */
package app.loyalty2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.ImageRequestListener
import app.extensions.loadImageWithCallback
import app.extensions.setOnSingleClickListener
import app.bindingadapter.ItemBinder
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeDTO
import lorvonix.feature.loyalty.R

internal class LoyaltyItemDelegate(
    private val adapter: LoyaltyAdapter,
    private val onItemClick: (LoyaltyDegreeDTO) -> Unit
) : ItemBinder<LoyaltyDegreeDTO, LoyaltyAdapter.LoyaltyViewHolder>() {

    override fun bind(
        model: LoyaltyDegreeDTO,
        holder: LoyaltyAdapter.LoyaltyViewHolder,
        position: Int
    ) {
        holder.binding.apply {
            if (model.isAchieved) {
                headerBinding.progressBar.progress = 100
                badgeImageView.loadImageWithCallback(model.degree.imageUrl, ImageRequestListener())
            } else {
                headerBinding.progressBar.progress = 0
                badgeImageView.setImageResource(R.drawable.ic_plus)
            }

            // lineView is selected once the degree is achieved or once there is any progress
            // toward it.
            val showCompletedLine = model.isAchieved || model.nextDegreeProgress > 0
            headerBinding.lineView.isSelected = showCompletedLine

            headerBinding.indicatorTopLineView.progress = model.nextDegreeProgress
            // Every row except the last replaces the 100-or-0 value set above with the next item's
            // progress minus 50, floored at 0. A next progress of 80 gives 30, and 40 gives 0. The
            // last row keeps its value based on isAchieved.
            if (position >= 0 && position < adapter.itemCount - 1) {
                val nextDegreeProgress =
                    adapter.currentList[position + 1].nextDegreeProgress
                headerBinding.progressBar.progress =
                    (nextDegreeProgress - 50).coerceAtLeast(
                        0
                    )
            }

            if (model.showWarning) {
                subtitleView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_warning_yellow,
                    0
                )
            } else {
                // The drawable must be cleared because holders are recycled and may still show a
                // warning from an earlier row.
                subtitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // The first row hides its top indicator line, and INVISIBLE keeps the space the line
            // takes.
            headerBinding.indicatorTopLineView.visibility =
                if (position == 0) View.INVISIBLE else View.VISIBLE
            subtitleView.text = model.degree.title
            titleView.text = model.degree.shortDescription
            actionIconView.isEnabled = true
            root.setOnSingleClickListener {
                holder.onItemClick(model)
            }
        }
    }

    override fun create(parent: ViewGroup): LoyaltyAdapter.LoyaltyViewHolder {
        val binding = LoyaltyDegreeItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(com.lorvonix.R.layout.item_loyalty_degree, parent, false)
        )
        return adapter.LoyaltyViewHolder(binding, onItemClick)
    }
}
