/*
 * Renders the follow-up questions of a satisfaction survey as list rows: free-text, single-choice
 * radio and multi-choice checkbox questions. Each kind has an item view that plugs into KusAdapter
 * and a view holder that binds the model. Each change the user makes is reported through the three
 * listener interfaces by question id and value. A lock flag disables every input. Text and
 * checkbox questions report their contents as always the same, so the adapter does not rebind them
 * when answers change, while radio questions compare the whole model. Each checkbox question nests
 * its own adapter with one row per option.
 */
package com.dranebex.ui.ui.chat.csat.itemview

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.databinding.KusItemCsatCheckboxOptionBinding
import com.dranebex.ui.databinding.KusItemCsatCheckboxQuestionBinding
import com.dranebex.ui.databinding.KusItemCsatRadioQuestionBinding
import com.dranebex.ui.databinding.KusItemCsatTextQuestionBinding
import com.dranebex.ui.model.KusUICsatCheckboxTemplate
import com.dranebex.ui.model.KusUICsatRadioTemplate
import com.dranebex.ui.model.KusUICsatTextTemplate

/**
 * Called after each edit with the full current text of the answer.
 */
interface KusCsatTextQuestionListener {
    fun onTextChanged(questionId: String, value: String)
}

interface KusCsatRadioQuestionListener {
    /**
     * value is the option's value and optionLabel is its displayName, which may be null.
     */
    fun onOptionSelected(questionId: String, value: String, optionLabel: String?)
}

interface KusCsatCheckboxQuestionListener {
    /**
     * selected is the new checked state, so this is called for unchecking as well as checking.
     */
    fun onOptionSelected(questionId: String, value: String, optionLabel: String?, selected: Boolean)
}

// region Text question

internal class KusCsatTextQuestionViewHolder(private val binding: KusItemCsatTextQuestionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept so that a rebind can remove the previous watcher; otherwise a recycled holder would
     * keep reporting edits under the old question id.
     */
    private var watcher: TextWatcher? = null

    fun bind(data: KusUICsatTextTemplate, listener: KusCsatTextQuestionListener, isLocked: Boolean) {
        binding.prompt.text = data.prompt
        // Removing the old watcher first stops setText from reporting this row's text under the
        // previously bound question.
        watcher?.let { binding.feedback.removeTextChangedListener(it) }
        // The listener is attached after the text is restored, so restoring does not echo back.
        binding.feedback.setText(data.text)
        binding.feedback.isEnabled = !isLocked
        // Reports the question id with the whole text, and a null Editable becomes an empty
        // string.
        watcher = binding.feedback.doAfterTextChanged { listener.onTextChanged(data.id, it?.toString().orEmpty()) }
    }

    companion object {
        fun from(parent: ViewGroup) = KusCsatTextQuestionViewHolder(
            KusItemCsatTextQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

internal class KusCsatTextQuestionItemView(
    private val listener: KusCsatTextQuestionListener,
    private val isLocked: Boolean
) : KusItemView<KusUICsatTextTemplate, KusCsatTextQuestionViewHolder>(KusUICsatTextTemplate::class.java) {

    /**
     * The layout id also serves as the view type.
     */
    override fun getFeedItemType(): Int = R.layout.kus_item_csat_text_question

    /**
     * Rows are matched by question id.
     */
    override fun areItemsTheSame(oldItem: KusUICsatTextTemplate, newItem: KusUICsatTextTemplate) = oldItem.id == newItem.id

    // Rows are never rebound while typing, so the cursor stays where it is.
    override fun areContentsTheSame(oldItem: KusUICsatTextTemplate, newItem: KusUICsatTextTemplate) = true

    override fun bindViewHolder(model: KusUICsatTextTemplate, viewHolder: KusCsatTextQuestionViewHolder) {
        viewHolder.bind(model, listener, isLocked)
    }

    override fun createViewHolder(parent: ViewGroup) = KusCsatTextQuestionViewHolder.from(parent)
}

// endregion

// region Radio question

internal class KusCsatRadioQuestionViewHolder(private val binding: KusItemCsatRadioQuestionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: KusUICsatRadioTemplate, listener: KusCsatRadioQuestionListener, isLocked: Boolean) {
        binding.prompt.text = data.prompt
        // The group-level listener is cleared and never set again. Selection is reported only by
        // each button's click listener, so setting isChecked below reports nothing.
        binding.radioGroup.setOnCheckedChangeListener(null)
        // Buttons are rebuilt on every bind, so the number of options can differ between questions
        // that share a recycled holder.
        binding.radioGroup.removeAllViews()
        data.options.forEach { option ->
            val button = RadioButton(itemView.context)
            // Each button gets a unique id because RadioGroup tracks the checked button by id to
            // uncheck the others.
            button.id = android.view.View.generateViewId()
            // The label falls back to the raw value when there is no displayName.
            button.text = option.displayName ?: option.value
            button.isEnabled = !isLocked
            // A button is checked when its value equals the stored selection, so a null selection
            // checks none.
            button.isChecked = option.value == data.selection
            button.setOnClickListener {
                listener.onOptionSelected(data.id, option.value, option.displayName)
            }
            binding.radioGroup.addView(button)
        }
    }

    companion object {
        fun from(parent: ViewGroup) = KusCsatRadioQuestionViewHolder(
            KusItemCsatRadioQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

internal class KusCsatRadioQuestionItemView(
    private val listener: KusCsatRadioQuestionListener,
    private val isLocked: Boolean
) : KusItemView<KusUICsatRadioTemplate, KusCsatRadioQuestionViewHolder>(KusUICsatRadioTemplate::class.java) {

    override fun getFeedItemType(): Int = R.layout.kus_item_csat_radio_question

    override fun areItemsTheSame(oldItem: KusUICsatRadioTemplate, newItem: KusUICsatRadioTemplate) = oldItem.id == newItem.id

    /**
     * The whole model is compared, so a new selection counts as a change and the buttons are
     * rebuilt.
     */
    override fun areContentsTheSame(oldItem: KusUICsatRadioTemplate, newItem: KusUICsatRadioTemplate) = oldItem == newItem

    override fun bindViewHolder(model: KusUICsatRadioTemplate, viewHolder: KusCsatRadioQuestionViewHolder) {
        viewHolder.bind(model, listener, isLocked)
    }

    override fun createViewHolder(parent: ViewGroup) = KusCsatRadioQuestionViewHolder.from(parent)
}

// endregion

// region Checkbox question

internal class KusCsatCheckboxOptionViewHolder(private val binding: KusItemCsatCheckboxOptionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(option: KusUICsatCheckboxOption, listener: KusCsatCheckboxQuestionListener) {
        // The listener is cleared before isChecked is restored, so binding a recycled row does not
        // report a change.
        binding.checkbox.setOnCheckedChangeListener(null)
        // rawValue holds the option's displayName and falls back to the value.
        binding.checkbox.text = option.rawValue ?: option.value
        binding.checkbox.isChecked = option.isChecked
        binding.checkbox.isEnabled = !option.isLocked
        binding.checkbox.setOnCheckedChangeListener { _, checked ->
            listener.onOptionSelected(option.questionId, option.value, option.rawValue, checked)
        }
    }

    companion object {
        fun from(parent: ViewGroup) = KusCsatCheckboxOptionViewHolder(
            KusItemCsatCheckboxOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

internal class KusCsatCheckboxOptionItemView(
    private val listener: KusCsatCheckboxQuestionListener
) : KusItemView<KusUICsatCheckboxOption, KusCsatCheckboxOptionViewHolder>(KusUICsatCheckboxOption::class.java) {

    override fun getFeedItemType(): Int = R.layout.kus_item_csat_checkbox_option

    /**
     * An option is matched by its question id together with its value.
     */
    override fun areItemsTheSame(oldItem: KusUICsatCheckboxOption, newItem: KusUICsatCheckboxOption) =
        oldItem.questionId == newItem.questionId && oldItem.value == newItem.value

    override fun areContentsTheSame(oldItem: KusUICsatCheckboxOption, newItem: KusUICsatCheckboxOption) = oldItem == newItem

    override fun bindViewHolder(model: KusUICsatCheckboxOption, viewHolder: KusCsatCheckboxOptionViewHolder) {
        viewHolder.bind(model, listener)
    }

    override fun createViewHolder(parent: ViewGroup) = KusCsatCheckboxOptionViewHolder.from(parent)
}

internal class KusCsatCheckboxQuestionViewHolder(private val binding: KusItemCsatCheckboxQuestionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: KusUICsatCheckboxTemplate, listener: KusCsatCheckboxQuestionListener, isLocked: Boolean) {
        binding.prompt.text = data.prompt
        // A fresh adapter is made on every bind, so option rows are rebuilt from data.selections
        // each time rather than carried over.
        val adapter = KusAdapter.createInstance(KusCsatCheckboxOptionItemView(listener))
        binding.rvOptions.adapter = adapter
        adapter.submitList(data.options.map { option ->
            KusUICsatCheckboxOption(
                questionId = data.id,
                value = option.value,
                rawValue = option.displayName,
                isChecked = data.selections?.contains(option.value) == true,
                isLocked = isLocked
            )
        })
    }

    companion object {
        fun from(parent: ViewGroup) = KusCsatCheckboxQuestionViewHolder(
            KusItemCsatCheckboxQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

internal class KusCsatCheckboxQuestionItemView(
    private val listener: KusCsatCheckboxQuestionListener,
    private val isLocked: Boolean
) : KusItemView<KusUICsatCheckboxTemplate, KusCsatCheckboxQuestionViewHolder>(KusUICsatCheckboxTemplate::class.java) {

    override fun getFeedItemType(): Int = R.layout.kus_item_csat_checkbox_question

    override fun areItemsTheSame(oldItem: KusUICsatCheckboxTemplate, newItem: KusUICsatCheckboxTemplate) = oldItem.id == newItem.id

    // Checking a box updates the box itself; the row is not rebound for it.
    override fun areContentsTheSame(oldItem: KusUICsatCheckboxTemplate, newItem: KusUICsatCheckboxTemplate) = true

    override fun bindViewHolder(model: KusUICsatCheckboxTemplate, viewHolder: KusCsatCheckboxQuestionViewHolder) {
        viewHolder.bind(model, listener, isLocked)
    }

    override fun createViewHolder(parent: ViewGroup) = KusCsatCheckboxQuestionViewHolder.from(parent)
}

// endregion
