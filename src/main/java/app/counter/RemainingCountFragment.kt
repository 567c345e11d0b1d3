package app.counter

import androidx.databinding.ViewDataBinding
import app.viewmodel2.BaseViewModel2
import ui.base2.ViewModelFragment

/**
 * A data-bound screen whose title shows a remaining count: `ActionHandler` kind 1 writes the count's
 * text into its binding's title.
 */
abstract class RemainingCountFragment<VM : BaseViewModel2, VB : ViewDataBinding> : ViewModelFragment<VM, VB>()
