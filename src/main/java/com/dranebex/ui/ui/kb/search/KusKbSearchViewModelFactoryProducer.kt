/*
 * Chooses the ViewModel factory when called rather than at construction. It uses the default
 * factory of the owner from ownerProducer when that owner has one, and otherwise uses the stored
 * fragment's default factory.
 */
package com.dranebex.ui.ui.kb.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the owner's default ViewModel factory, falling back to the fragment's.
 */
internal class KusKbSearchViewModelFactoryProducer: Function0<ViewModelProvider.Factory> {
    private val ownerProducer: () -> Any
    private val fragment: Fragment
    constructor(ownerProducer: () -> Any, fragment: Fragment) {
        this.ownerProducer = ownerProducer
        this.fragment = fragment
    }

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is produced again on each invoke and is not cached.
        val owner = ownerProducer.invoke()
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {

            fragment.defaultViewModelProviderFactory
        }

    }
}
