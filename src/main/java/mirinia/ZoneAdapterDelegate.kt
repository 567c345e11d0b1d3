/*
 * Item binder for the zone list: create inflates zone_item, resolves its four children into a
 * ZoneItemBinding and wraps it in the adapter's inner ZoneViewHolder, while bind copies one
 * MiriNiaZoneUIModel into those views. A ZoneTouchListener for that model is attached to the
 * switch on every bind.
 */
package mirinia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ZoneItemBinding
import app.bindingadapter.ItemBinder
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.MiriNiaZoneUIModel

class ZoneAdapterDelegate(
    private val adapter: MiriNiaAdapter
) : ItemBinder<MiriNiaZoneUIModel, MiriNiaAdapter.ZoneViewHolder>() {

    override fun create(parent: ViewGroup): MiriNiaAdapter.ZoneViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.zone_item, parent, false)
        // The inflated root must be a ConstraintLayout or the cast throws, and the children are
        // passed in the order the ZoneItemBinding constructor takes them.
        val binding = ZoneItemBinding(
            view as ConstraintLayout,
            view.requireChild<SwitchCompat>(R.id.zone_switch),
            view.requireChild<AppCompatTextView>(R.id.description_text),
            view.requireChild<AppCompatTextView>(R.id.my_zone_badge),
            view.requireChild<AppCompatTextView>(R.id.name_text)
        )
        return adapter.ZoneViewHolder(binding)
    }

    // Looks up a required child view and reports its resource name when it is missing
    private fun <T : View> View.requireChild(id: Int): T =
        findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun bind(
        model: MiriNiaZoneUIModel,
        holder: MiriNiaAdapter.ZoneViewHolder,
        position: Int
    ) {
        val binding = holder.binding
        with(binding) {
            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
            // between zones that are and are not the user's own.
            myZoneBadge.visibility = if (model.isMyZone) View.VISIBLE else View.INVISIBLE
            nameText.text = model.name
            descriptionText.text = model.description
            // The checked state comes straight from the model, so a recycled holder never keeps
            // the previous zone's switch position.
            zoneSwitch.isChecked = model.isSelected
            // The listener is replaced on every bind so a recycled holder reports touches for the
            // model it now shows.
            zoneSwitch.setOnTouchListener(ZoneTouchListener(adapter, model))
        }
    }
}
