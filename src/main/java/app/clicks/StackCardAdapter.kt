/*
 * Feeds a CardStack widget from an in-memory list of cards and builds one bound view per position
 * through the BaseAdapter contract. Dismissal goes through removeCardAt, which reports the card's
 * id, puts alwaysShow cards back at the tail, calls onEmpty when nothing is left, then refreshes
 * the views. Clicks on the stack itself report whichever card is at index 0 at the moment of the
 * click.
 */
package app.clicks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.view.isVisible
import app.databinding.StackCardBinding
import com.daltarix.android.library.widget.cardstack.CardStack
import com.lorvonix.domain.model.uimodel.StackCardUIModel

class StackCardAdapter(
    val cardStack: CardStack,
    private val onCardDismissed: (String) -> Unit,
    private val onCardClick: (StackCardUIModel) -> Unit,
    private val onEmpty: () -> Unit
) : BaseAdapter() {

    val cards = ArrayList<StackCardUIModel>()

    override fun getItem(position: Int): StackCardUIModel = cards[position]

    /**
     * An alwaysShow card keeps the list size unchanged, so onEmpty cannot fire for it. Example:
     * cards [A(always), B] become [B, A] after removeCardAt(0).
     */
    fun removeCardAt(index: Int) {
        val card = getItem(index)
        onCardDismissed(card.id)
        cards.removeAt(index)

        // Cards that must always be shown go back to the end of the stack
        if (card.alwaysShow) {
            cards.add(card)
        }

        if (isEmpty) {
            onEmpty()
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = cards.size

    /**
     * Ids are positions, so an id moves to another card after every removal.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val viewHolder: StackCardViewHolder
        val view: View

        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(cardStack.context)
            val binding = StackCardBinding.inflate(layoutInflater, parent, false)

            viewHolder = StackCardViewHolder(binding)
            binding.root.tag = viewHolder
            view = binding.root
            // Set each time a new view is inflated; the lambda reads index 0 when the click
            // happens, not when the view is built.
            cardStack.setOnCardClickListener { onCardClick(getItem(0)) }
        } else {
            viewHolder = convertView.tag as StackCardViewHolder
            view = convertView
        }

        val card = getItem(position)

        viewHolder.binding.apply {
            title.text = card.title
            closeCardButton.apply {
                // alwaysShow cards hide the close button, so this button cannot dismiss them.
                isVisible = !card.alwaysShow
                // Removes index 0, whatever position this view was bound to.
                setOnClickListener {
                    removeCardAt(0)
                }
            }
        }

        return view
    }

    inner class StackCardViewHolder(val binding: StackCardBinding)
}
