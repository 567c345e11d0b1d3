/*
 * Lets one class stand in for several zero-argument functions: invoke casts the receiver to the
 * type its switchIndex branch expects, so a receiver of the wrong type throws ClassCastException.
 */
package app.monthlysummary.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableFloatState
import app.home.viewmodel.HomeViewModel
import app.service.BaseService

// Runs one of several small lambdas, chosen by switchIndex
class SwitchedFunction0(private val receiver: Any, private val switchIndex: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (switchIndex) {
            0 -> return (receiver as MutableFloatState).floatValue
            1 -> {
                val systemService = ((receiver as I6.w).a as Context).getSystemService("input_method")
                return systemService as InputMethodManager
            }
            2 -> return o3.a_2.a(receiver as BaseService)
            else -> {
                (receiver as HomeViewModel).onAction()
                return Unit
            }
        }
    }
}
