/*
 * When called, it asks ownerProducer for a new owner each time and reads that owner's store.
 */
package com.dranebex.ui.ui.kb.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStore] of the owner produced by [ownerProducer].
 */
internal class KusKbSearchViewModelStoreProducer: Function0<ViewModelStore> {
    private val ownerProducer: () -> Any

    constructor(ownerProducer: () -> Any) {
        this.ownerProducer = ownerProducer

    }
    override fun invoke(): ViewModelStore {
        // Throws ClassCastException when the produced owner is not a ViewModelStoreOwner.
        val owner = (ownerProducer.invoke() as ViewModelStoreOwner)
        return owner.viewModelStore
    }
}
