package com.dranebex.ui.ui.kb.search

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner for its view models.
 */
internal class KusKbSearchFragmentOwner: Function0<Fragment> {
    private val fragment: Fragment

    public constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    /**
     * Always yields the fragment given at construction, so view models are scoped to it.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
