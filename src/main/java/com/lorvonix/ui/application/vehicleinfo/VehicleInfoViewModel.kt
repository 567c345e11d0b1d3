/*
 * Holds two helpers for the vehicle screen: a labeler that gives a bottom-sheet item its vehicle
 * name, and an observer that passes each LiveData value to a wrapped function.
 */
package com.lorvonix.ui.application.vehicleinfo

import androidx.lifecycle.Observer
import com.lorvonix.domain.model.uimodel.VehicleUIModel
import kotlin.jvm.internal.FunctionAdapter
import app.picker.BottomSheetFactory as ItemSelector

class VehicleInfoViewModel {

    class VehicleLabelProvider : ItemSelector.SheetConfig.Labeler<Any> {
        override fun label(item: Any): String {
            // The cast throws ClassCastException for any item that is not a VehicleUIModel.
            val vehicleItem = item as VehicleUIModel
            return vehicleItem.name
        }
    }

    private class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Equality and hash follow the wrapped function, so two adapters around the same function
         * count as the same observer.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }
    }
}
