package com.dranebex.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over mixed models: each item is bound by the [KusItemView] registered for its
 * class, and diffed by it through [KusDiffCallback].
 */
class KusAdapter private constructor(
    private val viewBinders: Map<Class<*>, KusItemView<Any, RecyclerView.ViewHolder>>
) : ListAdapter<Any, RecyclerView.ViewHolder>(KusDiffCallback(viewBinders)) {

    private val viewTypeToBinders: Map<Int, KusItemView<Any, RecyclerView.ViewHolder>> =
        viewBinders.values.associateBy { it.getFeedItemType() }

    private fun getViewBinder(viewType: Int): KusItemView<Any, RecyclerView.ViewHolder> =
        viewTypeToBinders.getValue(viewType)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return getViewBinder(viewType).createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getViewBinder(getItemViewType(position)).bindViewHolder(getItem(position), holder)
    }

    override fun getItemViewType(position: Int): Int {
        return viewBinders.getValue(getItem(position).javaClass).getFeedItemType()
    }

    companion object {
        /**
         * Builds an adapter for the given item views, keyed by their model class.
         */
        @Suppress("UNCHECKED_CAST")
        fun createInstance(vararg itemViews: KusItemView<*, *>): KusAdapter {
            val binders = itemViews.associate {
                it.modelClass to (it as KusItemView<Any, RecyclerView.ViewHolder>)
            }
            return KusAdapter(binders)
        }
    }
}
