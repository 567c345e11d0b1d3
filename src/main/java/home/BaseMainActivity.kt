package home

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.livedata.BottomSheetManager
import app.viewmodel2.BaseViewModel2
import ui.base2.ViewModelActivity

/**
 * Base of the main (tab host) activity: a [ViewModelActivity] whose layout comes from
 * [getLayoutResId] and whose dialogs go through the view model's dialog manager.
 */
abstract class BaseMainActivity<VM : BaseViewModel2, VB : ViewDataBinding> : ViewModelActivity<VM, VB>() {

    @LayoutRes
    abstract fun getLayoutResId(): Int

    final override fun layoutId(): Int = getLayoutResId()

    fun dialogManager(): BottomSheetManager = viewModel.dialogManager
}
