/*
 * Shows one KusMLLChild as a titled row that reports clicks on the whole row to an
 * MLLClickListener. The arrow icon appears only when the child has children. The constructor is
 * private, so holders come from from, which inflates the row without attaching it and leaves
 * attaching to RecyclerView.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.ui.databinding.KusItemMllBinding
import com.dranebex.ui.utils.extensions.hide
import com.dranebex.ui.utils.extensions.show

internal class KusMLLItemViewHolder private constructor(val binding: KusItemMllBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: KusMLLChild, clickListener: MLLClickListener) {
        binding.apply {
            title.text = data.displayName
            // The listener is set again on each bind, so a recycled row reports the child it shows
            // now.
            root.setOnClickListener {
                clickListener.mllClicked(data)
            }

            // The arrow icon is only shown when the item has nested children
            if (data.children == null || data.children!!.isEmpty()) {
                rightIcon.hide()
            } else {
                rightIcon.show()
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup): KusMLLItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                KusItemMllBinding.inflate(layoutInflater, parent, false)
            return KusMLLItemViewHolder(binding)
        }
    }
}
