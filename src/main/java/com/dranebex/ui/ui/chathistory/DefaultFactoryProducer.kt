/*
 * Picks the ViewModel factory: the default factory of the produced owner when it supplies one,
 * otherwise the fragment's own default factory.
 */
package com.dranebex.ui.ui.chathistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

private class DefaultFactoryProducer(
    private val ownerProducer: Function0<Any?>,
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * The owner producer runs again on each call, so the owner is not cached between calls.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
