/*
 * Supplies the ViewModelStore of whatever the owner producer returns; that result must be a
 * ViewModelStoreOwner, or the cast throws.
 */
package com.dranebex.ui.ui.chathistory

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer(private val ownerProducer: Function0<Any?>) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
