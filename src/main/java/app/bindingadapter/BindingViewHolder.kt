package app.bindingadapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<T>(
    open val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root){
    fun bindModel(model: T) {
        // 8 is the generated binding id of the layout's model variable
        binding.setVariable(8, model)
        // Applies the variable immediately so the row shows the new model before it is laid out.
        binding.executePendingBindings()
    }
}
